/*
 * Adapts thirty screen functions to the two-argument V4.e_2 interface. The kind fixed at
 * construction picks the target, and invoke casts its first argument to m_2, unboxes the second
 * from Integer, and passes both after the stored flags. Unlike ComposableArgLambda, no object is
 * stored, so every target takes only these three values. Whatever the target returns is returned
 * unchanged.
 */
package io.hammerhead.companionapp;

import io.hammerhead.companionapp.ui.components.BottomNotificationKt;
import io.hammerhead.companionapp.ui.components.ChangeEnvDialogKt;
import io.hammerhead.companionapp.ui.components.ContentDialogKt;
import io.hammerhead.companionapp.ui.components.CrossSlideKt;
import io.hammerhead.companionapp.ui.components.LoadingScreenKt;
import io.hammerhead.companionapp.ui.components.PagerIndicatorsKt;
import io.hammerhead.companionapp.ui.components.StatusViewKt;
import io.hammerhead.companionapp.ui.components.TextDividerKt;
import io.hammerhead.companionapp.ui.layouts.FullScreenButtonLayoutKt;
import io.hammerhead.companionapp.ui.screens.getstarted.GetStartedScreenKt;
import io.hammerhead.companionapp.ui.screens.home.HomeScreenKt;
import io.hammerhead.companionapp.ui.screens.home.KarooContainerKt;
import io.hammerhead.companionapp.ui.screens.home.KarooDetailsKt;
import io.hammerhead.companionapp.ui.screens.home.KarooDeviceInfoKt;
import io.hammerhead.companionapp.ui.screens.home.LiveTrackingButtonKt;
import io.hammerhead.companionapp.ui.screens.home.TourKt;
import io.hammerhead.companionapp.ui.screens.howtopair.HowToPairHelpKt;
import io.hammerhead.companionapp.ui.screens.howtopair.HowToPairScreenKt;
import io.hammerhead.companionapp.ui.screens.listpairing.ListPairingScreenKt;
import io.hammerhead.companionapp.ui.screens.manageaccount.DeleteAccountDialogKt;
import io.hammerhead.companionapp.ui.screens.manageaccount.ManageAccountScreenKt;
import io.hammerhead.companionapp.ui.screens.nobluetooth.NoBluetoothScreenKt;

import u0.m_2;

public final class ScreenContentLambda implements V4.e_2 {
    /**
     * Forwarded as the first argument of every target. The switch never reads it, so the same
     * flags value goes to whichever function the kind selects.
     */
    public final int flags;
    /**
     * Values 0 to 28 each have a case; 29 and up, and any negative value, all go to the default
     * case.
     */
    public final int kind;

    /**
     * Flags comes before kind, as in ComposableArgLambda but unlike the navigation lambdas, so new
     * ScreenContentLambda(0, 13) calls HomeScreenKt.invokeScreenPreview with flags 0.
     */
    public ScreenContentLambda(int flags, int kind) {
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return switch (this.kind) {
            case 0 -> {
                int flags = this.flags;
                m_2 composer = (m_2) first;
                // A null second argument fails unboxing with NullPointerException before any
                // target runs, and a non-Integer fails the cast with ClassCastException.
                int changed = (Integer) second;
                // This is the only kind that reaches a function in this package; every other case
                // calls a class from the ui packages.
                yield CompanionAppNavHostKt.companionAppNavHostContent(flags, composer, changed);
            }
            case 1 -> {
                int flags = this.flags;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                // Kinds 1 through 9 reach the ui.components classes in this order:
                // BottomNotification, ChangeEnvDialog, ContentDialog, CrossSlide, LoadingScreen,
                // PagerIndicators, StatusView twice, then TextDivider.
                yield BottomNotificationKt.previewComposable(flags, composer, changed);
            }
            case 2 -> {
                int flags = this.flags;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                yield ChangeEnvDialogKt.recomposePreview(flags, composer, changed);
            }
            case 3 -> {
                int flags = this.flags;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                yield ContentDialogKt.invokePreviewDialog(flags, composer, changed);
            }
            case 4 -> {
                int flags = this.flags;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                yield CrossSlideKt.invokePreview(flags, composer, changed);
            }
            case 5 -> {
                int flags = this.flags;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                // LoadingScreenKt is also reached by ComposableArgLambda kind 1, through a
                // different method that takes an extra argument.
                yield LoadingScreenKt.invokePreview(flags, composer, changed);
            }
            case 6 -> {
                int flags = this.flags;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                yield PagerIndicatorsKt.invokePreviewIndicators(flags, composer, changed);
            }
            case 7 -> {
                int flags = this.flags;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                // Kinds 7 and 8 call two different methods of StatusViewKt, so the numbers are not
                // interchangeable.
                yield StatusViewKt.invokePreviewConnected(flags, composer, changed);
            }
            case 8 -> {
                int flags = this.flags;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                yield StatusViewKt.invokePreviewSwitch(flags, composer, changed);
            }
            case 9 -> {
                int flags = this.flags;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                // TextDividerKt also backs ComposableArgLambda kind 2, through invokeLine with a
                // stored V_2.
                yield TextDividerKt.invokePreview(flags, composer, changed);
            }
            case 10 -> {
                int flags = this.flags;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                // Kind 10 is the only entry from ui.layouts; kinds 11 onward come from the
                // ui.screens packages.
                yield FullScreenButtonLayoutKt.PreviewUpdate(flags, composer, changed);
            }
            case 11 -> {
                int flags = this.flags;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                // Kinds 11 and 12 share GetStartedScreenKt, and kinds 13 and 14 share
                // HomeScreenKt, with each pair split across two methods.
                yield GetStartedScreenKt.invokeBackground(flags, composer, changed);
            }
            case 12 -> {
                int flags = this.flags;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                yield GetStartedScreenKt.invokeScreenPreview(flags, composer, changed);
            }
            case 13 -> {
                int flags = this.flags;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                yield HomeScreenKt.invokeScreenPreview(flags, composer, changed);
            }
            case 14 -> {
                int flags = this.flags;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                yield HomeScreenKt.invokeEmptyScreenPreview(flags, composer, changed);
            }
            case 15 -> {
                int flags = this.flags;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                // Kinds 15 to 20 cover the remaining home-screen classes: KarooContainer twice,
                // then KarooDetails, KarooDeviceInfo, LiveTrackingButton and Tour.
                yield KarooContainerKt.K24PreviewLambda(flags, composer, changed);
            }
            case 16 -> {
                int flags = this.flags;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                yield KarooContainerKt.K2PreviewLambda(flags, composer, changed);
            }
            case 17 -> {
                int flags = this.flags;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                yield KarooDetailsKt.previewKarooDetails(flags, composer, changed);
            }
            case 18 -> {
                int flags = this.flags;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                // KarooDeviceInfoKt is also reached from ComposableArgLambda kind 3, there with a
                // KarooSyncProgress argument.
                yield KarooDeviceInfoKt.invokePreview(flags, composer, changed);
            }
            case 19 -> {
                int flags = this.flags;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                yield LiveTrackingButtonKt.invokePreview(flags, composer, changed);
            }
            case 20 -> {
                int flags = this.flags;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                yield TourKt.previewTourWrapper(flags, composer, changed);
            }
            case 21 -> {
                int flags = this.flags;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                // Kinds 21 to 23 reach the howtopair classes: two methods of HowToPairHelpKt, then
                // HowToPairScreenKt.
                yield HowToPairHelpKt.helpContent(flags, composer, changed);
            }
            case 22 -> {
                int flags = this.flags;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                yield HowToPairHelpKt.previewContent(flags, composer, changed);
            }
            case 23 -> {
                int flags = this.flags;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                yield HowToPairScreenKt.recomposeScreenPreview(flags, composer, changed);
            }
            case 24 -> {
                int flags = this.flags;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                // Kinds 24 and 25 are two methods of ListPairingScreenKt; kinds 26 and 27 come
                // from the manageaccount package.
                yield ListPairingScreenKt.invokeScreenPreviewLambda(flags, composer, changed);
            }
            case 25 -> {
                int flags = this.flags;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                yield ListPairingScreenKt.invokeEmptyScreenPreviewLambda(flags, composer, changed);
            }
            case 26 -> {
                int flags = this.flags;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                yield DeleteAccountDialogKt.invokePreviewLambda(flags, composer, changed);
            }
            case 27 -> {
                int flags = this.flags;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                yield ManageAccountScreenKt.invokePreview(flags, composer, changed);
            }
            case 28 -> {
                int flags = this.flags;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                // Kind 28 and the default both target NoBluetoothScreenKt, but through different
                // methods, so an out-of-range kind lands on noBluetoothScreenBlock rather than on
                // screenPreviewBlock.
                yield NoBluetoothScreenKt.screenPreviewBlock(flags, composer, changed);
            }
            default -> {
                int flags = this.flags;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                // This case is reached by 29 and by every value outside 0 to 28, so adding a new
                // case means taking a number that currently falls here.
                yield NoBluetoothScreenKt.noBluetoothScreenBlock(flags, composer, changed);
            }
        };
    }
}

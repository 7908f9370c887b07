/*
 * Adapts nine callbacks that each need one stored object to the two-argument V4.e_2 interface. The
 * kind fixed at construction picks which static function gets the stored argument. invoke casts
 * its first argument to m_2, unboxes the second from Integer and passes both on after the stored
 * flags, then returns whatever the target returns. All fields are final and set only in the
 * constructor, so an instance always routes to the same target.
 */
package io.hammerhead.companionapp;

import d0.V_2;

import io.hammerhead.companionapp.ble.models.KarooSyncProgress;
import io.hammerhead.companionapp.data.models.ShareIntent;
import io.hammerhead.companionapp.domain.SignInKarooUseCase;
import io.hammerhead.companionapp.ui.components.LoadingScreenKt;
import io.hammerhead.companionapp.ui.components.TextDividerKt;
import io.hammerhead.companionapp.ui.screens.home.KarooDeviceInfoKt;
import io.hammerhead.companionapp.ui.screens.shareflow.ShareScreenKt;
import io.hammerhead.companionapp.ui.theme.ColorPalette;
import io.hammerhead.companionapp.ui.theme.PreviewKt;
import io.hammerhead.companionapp.ui.theme.ThemeKt;
import io.hammerhead.companionapp.ui.utils.MutableNotificationPermissionState;
import io.hammerhead.companionapp.ui.utils.NotificationPermissionStateKt;

import u0.m_2;

public final class ComposableArgLambda implements V4.e_2 {
    /**
     * Selects the branch in invoke. Values 0 through 7 each have their own case, and every other
     * value, negative or 8 and up, goes to the default branch.
     */
    public final int kind;
    /**
     * Passed through unchanged as the second argument of every target; invoke never inspects it.
     */
    public final int flags;
    /**
     * Must have the type the chosen kind casts it to (ShareIntent for 0, ColorPalette for 6, and
     * so on), or invoke throws ClassCastException; null passes the cast and reaches the target as
     * null.
     */
    public final Object argument;

    /**
     * The parameter order differs from the field order: new ComposableArgLambda(0, 3, progress)
     * stores flags 0 and kind 3, so invoke sends progress to invokeSyncProgress with flags 0.
     */
    public ComposableArgLambda(int flags, int kind, Object argument) {
        this.kind = kind;
        this.flags = flags;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return switch (this.kind) {
            case 0 -> {
                int flags = this.flags;
                Object argument = this.argument;
                m_2 composer = (m_2) first;
                // A null second argument throws NullPointerException on unboxing, and a
                // non-Integer throws ClassCastException.
                int changed = (Integer) second;
                yield ShareNavHostKt.invokeShareNavHost((ShareIntent) argument, flags, composer, changed);
            }
            case 1 -> {
                int flags = this.flags;
                Object argument = this.argument;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                yield LoadingScreenKt.invokeLoadingScreen((SignInKarooUseCase.AuthStatus) argument, flags, composer, changed);
            }
            case 2 -> {
                int flags = this.flags;
                Object argument = this.argument;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                yield TextDividerKt.invokeLine((V_2) argument, flags, composer, changed);
            }
            case 3 -> {
                int flags = this.flags;
                Object argument = this.argument;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                yield KarooDeviceInfoKt.invokeSyncProgress((KarooSyncProgress) argument, flags, composer, changed);
            }
            case 4 -> {
                int flags = this.flags;
                Object argument = this.argument;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                yield ShareScreenKt.PreviewBaseUpdate((V4.g_2) argument, flags, composer, changed);
            }
            case 5 -> {
                int flags = this.flags;
                Object argument = this.argument;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                yield PreviewKt.invokeColorRow((V4.f_2) argument, flags, composer, changed);
            }
            case 6 -> {
                int flags = this.flags;
                Object argument = this.argument;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                yield PreviewKt.invokePreviewThemePalette((ColorPalette) argument, flags, composer, changed);
            }
            case 7 -> {
                int flags = this.flags;
                Object argument = this.argument;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                // Here the stored argument is itself a V4.e_2, so kind 7 can wrap another
                // ComposableArgLambda.
                yield ThemeKt.callPreviewTheme((V4.e_2) argument, flags, composer, changed);
            }
            default -> {
                int flags = this.flags;
                Object argument = this.argument;
                m_2 composer = (m_2) first;
                int changed = (Integer) second;
                // Kind 8 and any value not matched above land here, so the argument must then be a
                // MutableNotificationPermissionState.
                yield NotificationPermissionStateKt.recomposePermissionEffect((MutableNotificationPermissionState) argument, flags, composer, changed);
            }
        };
    }
}

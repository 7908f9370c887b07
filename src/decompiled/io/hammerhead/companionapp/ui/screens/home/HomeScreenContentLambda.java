/*
 * Captures every argument of HomeScreenKt.invokeHomeScreen and forwards them unchanged when
 * invoked with a Composer and an int. The arguments are the screen state, list, sync progress,
 * enabled flag, six callbacks, a content callback and three int values. There is no variant
 * switch, so invoke always calls that one function.
 */
package io.hammerhead.companionapp.ui.screens.home;

import g0.A_2;

import io.hammerhead.companionapp.ble.models.KarooSyncProgress;

import java.util.List;

import androidx.compose.runtime.Composer;

public final class HomeScreenContentLambda implements V4.Function2 {
    public final A_2 screenState;
    public final List list;
    public final KarooSyncProgress syncProgress;
    public final V4.f_2 content;
    public final int flags1;
    public final int flags2;
    public final int flags3;
    public final boolean enabled;
    public final V4.Function0 onBluetooth;
    public final V4.Function1 onSwitch;
    public final V4.Function0 onAdd;
    public final V4.Function0 onSettings;
    public final V4.Function1 onKarooDetails;
    public final V4.Function1 onShareLink;

    /**
     * The content callback comes eleventh here, after onShareLink, but is stored in the field
     * declared fourth. invoke passes it in constructor order, so callers must follow this
     * parameter order, not the field order.
     */
    public HomeScreenContentLambda(A_2 screenState, List list, KarooSyncProgress karooSyncProgress, boolean enabled,
            V4.Function0 onBluetooth, V4.Function1 onSwitch, V4.Function0 onAdd, V4.Function0 onSettings,
            V4.Function1 onKarooDetails, V4.Function1 onShareLink, V4.f_2 contentCallback, int flags1, int flags2, int flags3) {
        this.screenState = screenState;
        this.list = list;
        this.syncProgress = karooSyncProgress;
        this.enabled = enabled;
        this.onBluetooth = onBluetooth;
        this.onSwitch = onSwitch;
        this.onAdd = onAdd;
        this.onSettings = onSettings;
        this.onKarooDetails = onKarooDetails;
        this.onShareLink = onShareLink;
        this.content = contentCallback;
        this.flags1 = flags1;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    @Override // V4.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // The second argument must be a non-null Integer; null fails the unboxing with
        // NullPointerException before the home screen function is reached.
        int changed = ((Integer) changedObj).intValue();
        return HomeScreenKt.invokeHomeScreen(this.screenState, this.list, this.syncProgress, this.enabled, this.onBluetooth, this.onSwitch, this.onAdd, this.onSettings, this.onKarooDetails, this.onShareLink, this.content, this.flags1, this.flags2, this.flags3, composer, changed);
    }
}

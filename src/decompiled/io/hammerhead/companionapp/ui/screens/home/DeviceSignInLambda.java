/*
 * Stores the arguments for one of two composable renderings and replays them when invoked with a
 * Composer and an int. Variant 0 passes them to KarooDetailsKt.renderKarooDetails, and any other
 * variant passes them to ManageAccountScreenKt.invokeManageAccountScreen. The fields are typed
 * loosely so one class serves both targets, and each field is cast to its target parameter type
 * only inside invoke.
 */
package io.hammerhead.companionapp.ui.screens.home;

import io.hammerhead.companionapp.data.models.KarooDevice;
import io.hammerhead.companionapp.data.models.User;
import io.hammerhead.companionapp.ui.screens.manageaccount.ManageAccountScreenKt;

import androidx.compose.runtime.Composer;

public final class DeviceSignInLambda implements V4.Function2 {
    public final Object device;
    public final V4.Function0 onDismiss;
    public final I4.e_2 onFirst;
    public final I4.e_2 onSecond;
    public final Enum signInState;
    public final int flags;
    public final int variant;

    public DeviceSignInLambda(Object device, Enum signInState, V4.Function0 onDismiss, I4.e_2 onFirst, I4.e_2 onSecond, int flags, int variant) {
        this.variant = variant;
        this.device = device;
        this.signInState = signInState;
        this.onDismiss = onDismiss;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.flags = flags;
    }

    @Override // V4.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int variant = this.variant;
        Composer composer = (Composer) composerObj;
        int changed = ((Integer) changedObj).intValue();
        // A variant that does not match the stored objects fails only here, as a
        // ClassCastException in the chosen branch. For example, variant 0 with a User as device
        // fails, and a null second argument throws NullPointerException on unboxing.
        switch (variant) {
            case 0:
                return KarooDetailsKt.renderKarooDetails((KarooDevice) this.device, (KarooDetailsViewModel.SignInState) this.signInState, this.onDismiss, (V4.Function1) this.onFirst, (V4.Function1) this.onSecond, this.flags, composer, changed);
            default:
                return ManageAccountScreenKt.invokeManageAccountScreen((User) this.device, (User.DeleteState) this.signInState, this.onDismiss, (V4.Function0) this.onFirst, (V4.Function0) this.onSecond, this.flags, composer, changed);
        }
    }
}

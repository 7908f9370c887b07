/*
 * Function0 holding three untyped slots plus a state, whose meaning depends on kind. Kind 0
 * forwards them to GetStartedRouteKt.onBluetoothPermissionsRequested, and any other kind to
 * SignUpScreenKt.submitSignUp. Callers must fill the slots with the types the chosen branch casts
 * to.
 */
package io.hammerhead.companionapp.ui.screens.getstarted;

import io.hammerhead.companionapp.ui.screens.signup.SignUpScreenKt;
import io.hammerhead.companionapp.ui.utils.BluetoothState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import u0.N0_2;
import u0.U_2;

public final class GetStartedRouteSupplier implements Function0 {
    // 0 requests the Bluetooth permissions, any other value submits the sign-up.
    public final int kind;
    /**
     * Holds a Function1 for kind 0 and a U_2 for other kinds.
     */
    public final Object tertiary;
    public final N0_2 state;
    /**
     * Holds a BluetoothState for kind 0 and a U_2 for other kinds.
     */
    public final Object secondary;
    /**
     * Holds an N2.d_2 for kind 0 and a V4.f_2 for other kinds.
     */
    public final Object primary;

    /**
     * Nothing here checks that the slot types fit kind; a mismatch only shows up as a
     * ClassCastException when invoke runs.
     */
    public GetStartedRouteSupplier(Object primary, Object secondary, Object tertiary, U_2 state, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return GetStartedRouteKt.onBluetoothPermissionsRequested((N2.d_2) this.primary, (BluetoothState) this.secondary, (Function1) this.tertiary, (U_2) this.state);
            default:
                return SignUpScreenKt.submitSignUp((V4.f_2) this.primary, (U_2) this.secondary, (U_2) this.tertiary, (U_2) this.state);
        }
    }
}

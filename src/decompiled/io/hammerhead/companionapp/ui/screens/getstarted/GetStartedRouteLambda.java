/*
 * Captures a GetStartedViewModel, a BluetoothState, two callbacks and a state object. On invoke it
 * hands them, with its Map argument, to GetStartedRouteKt.onPermissionsResult and returns that
 * call's result.
 */
package io.hammerhead.companionapp.ui.screens.getstarted;

import io.hammerhead.companionapp.ui.utils.BluetoothState;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import u0.N0_2;
import u0.U_2;

public final class GetStartedRouteLambda implements Function1 {
    /**
     * Declared as N0_2 but only ever assigned the U_2 passed to the constructor, so the cast back
     * to U_2 in invoke holds.
     */
    public final N0_2 state;
    public final Function0 action;
    public final GetStartedViewModel viewModel;
    public final Function1 callback;
    public final BluetoothState bluetoothState;

    public GetStartedRouteLambda(GetStartedViewModel viewModel, BluetoothState bluetoothState, Function1 callback, Function0 action, U_2 state) {
        this.viewModel = viewModel;
        this.bluetoothState = bluetoothState;
        this.callback = callback;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke(Object permissionsArg) {
        // The argument must be a Map, or the cast throws ClassCastException before the helper
        // runs.
        return GetStartedRouteKt.onPermissionsResult(this.viewModel, this.bluetoothState, this.callback, this.action, (U_2) this.state, (Map) permissionsArg);
    }
}

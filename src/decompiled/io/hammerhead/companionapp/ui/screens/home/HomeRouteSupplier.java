/*
 * Function0 whose kind selects one of four helpers; each is called with the single captured
 * target, and its result is returned.
 */
package io.hammerhead.companionapp.ui.screens.home;

import io.hammerhead.companionapp.ble.models.KarooSyncProgress;
import io.hammerhead.companionapp.ui.utils.BluetoothState;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class HomeRouteSupplier implements Function0 {
    /**
     * Kind 0 expects a List, 1 a BluetoothState, 2 a Function0, and any other kind a
     * KarooSyncProgress; a wrong type fails at the cast in invoke.
     */
    public final Object target;
    // Selects which callback is invoked with the captured target.
    public final int kind;

    public HomeRouteSupplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HomeRouteKt.countKaroos((List) this.target);
            case 1:
                return HomeRouteKt.requestBluetooth((BluetoothState) this.target);
            case 2:
                return KarooDetailsKt.onRemoveClick((Function0) this.target);
            // Reached by kind 3 and by every value outside 0 to 2.
            default:
                return KarooDeviceInfoKt.syncProgressValue((KarooSyncProgress) this.target);
        }
    }
}

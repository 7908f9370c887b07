/*
 * Function0 with two constructors that each fix kind. The (HomeViewModel, KarooDevice, Function0)
 * one sets 0 and calls HomeRouteKt$KarooDetailsSheet$1.disconnectAndDismiss. The (Function0, U_2,
 * U_2) one sets 1 and calls TourKt.finishOrShowEndDialog.
 */
package io.hammerhead.companionapp.ui.screens.home;

import io.hammerhead.companionapp.data.models.KarooDevice;

import kotlin.jvm.functions.Function0;

import u0.U_2;

public final class KarooDetailsSheetSupplier implements Function0 {
    // 0 disconnects the device from the details sheet, any other value finishes the tour.
    public final int kind;
    /**
     * Holds the HomeViewModel for kind 0 and the first U_2 for kind 1.
     */
    public final Object primary;
    /**
     * Holds the KarooDevice for kind 0 and the second U_2 for kind 1.
     */
    public final Object secondary;
    public final Function0 callback;

    public KarooDetailsSheetSupplier(HomeViewModel homeViewModel, KarooDevice karooDevice, Function0 callback) {
        this.kind = 0;
        this.primary = homeViewModel;
        this.secondary = karooDevice;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0:
                result = HomeRouteKt$KarooDetailsSheet$1.disconnectAndDismiss((HomeViewModel) this.primary, (KarooDevice) this.secondary, this.callback);
                return result;
            default:
                // Here the callback is passed first, before the two states, while kind 0 passes it
                // last.
                result = TourKt.finishOrShowEndDialog(this.callback, (U_2) this.primary, (U_2) this.secondary);
                return result;
        }
    }

    public KarooDetailsSheetSupplier(Function0 callback, U_2 firstState, U_2 secondState) {
        this.kind = 1;
        this.callback = callback;
        this.primary = firstState;
        this.secondary = secondState;
    }
}

/*
 * Stores a callback and a U_2 value. On invoke it passes both to TourKt.advanceStep for variant 0,
 * or to TourKt.skipTour for any other variant, and returns the result.
 */
package io.hammerhead.companionapp.ui.screens.home;

import u0.U_2;

public final class TourActionLambda implements V4.Function0 {
    public final V4.Function0 onAction;
    public final U_2 tour;
    public final int variant;

    public TourActionLambda(V4.Function0 onAction, U_2 tourState, int variant) {
        this.variant = variant;
        this.onAction = onAction;
        this.tour = tourState;
    }

    @Override // V4.Function0
    public final Object invoke() {
        // Both branches take the same pair in the same order, so the fields are read once before
        // the switch.
        U_2 tour = this.tour;
        V4.Function0 onAction = this.onAction;
        switch (this.variant) {
            case 0:
                return TourKt.advanceStep(onAction, tour);
            default:
                return TourKt.skipTour(onAction, tour);
        }
    }
}

/*
 * Function0 over one captured U_2 state. kind picks one of five helpers from the home route, Karoo
 * details and tour code, and each receives that same state.
 */
package io.hammerhead.companionapp.ui.screens.home;

import kotlin.jvm.functions.Function0;

import u0.U_2;

public final class HomeSectionSupplier implements Function0 {
    // Selects which callback is invoked with the captured state.
    public final int kind;
    public final U_2 state;

    /**
     * Takes (state, kind), the reverse of the (kind, target) order used by HomeRouteSupplier and
     * HomeActionFunction.
     */
    public HomeSectionSupplier(U_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0:
                result = HomeRouteKt$HomeRoute$5.clearDetailsKarooId(this.state);
                return result;
            case 1:
                result = KarooDetailsKt$KarooDetails$2$2.showRemoveDialogClick(this.state);
                return result;
            case 2:
                result = KarooDetailsKt.dismissRemoveDialog(this.state);
                return result;
            case 3:
                result = TourKt.goToPreviousStep(this.state);
                return result;
            // Kind 4 and every value outside 0 to 3 reach dismissEndDialog.
            default:
                result = TourKt.dismissEndDialog(this.state);
                return result;
        }
    }
}

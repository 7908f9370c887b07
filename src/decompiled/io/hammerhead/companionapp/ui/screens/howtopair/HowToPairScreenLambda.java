/*
 * Wraps one U_2 value and, on invoke, passes it to HowToPairScreenKt$HowToPairScreen$1.showDrawer
 * for variant 0 or to HowToPairScreenKt.hideDrawer otherwise.
 */
package io.hammerhead.companionapp.ui.screens.howtopair;

import u0.U_2;

public final class HowToPairScreenLambda implements V4.Function0 {
    public final U_2 state;
    public final int variant;

    public HowToPairScreenLambda(U_2 drawerState, int variant) {
        this.variant = variant;
        this.state = drawerState;
    }

    @Override // V4.Function0
    public final Object invoke() {
        // Only 0 selects the first helper; 1 and every other value select the second.
        switch (this.variant) {
            case 0:
                return HowToPairScreenKt$HowToPairScreen$1.showDrawer(this.state);
            default:
                return HowToPairScreenKt.hideDrawer(this.state);
        }
    }
}

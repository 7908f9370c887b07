/*
 * Pairs a string with a loosely typed target. On a no-argument invoke it passes both to one of
 * three helpers selected by variant, casting the target to the type that helper expects.
 */
package io.hammerhead.companionapp.ui.screens.home;

import c1.Q0_2;
import c1.h0_2;

public final class StringActionLambda implements V4.Function0 {
    public final Object target;
    public final String text;
    public final int variant;

    public StringActionLambda(int variant, String str, Object target) {
        this.variant = variant;
        this.target = target;
        this.text = str;
    }

    @Override // V4.Function0
    public final Object invoke() {
        // Variant 0 needs an h0_2 target, 1 a V4.Function1, and any other value a Q0_2; a
        // mismatched target fails with ClassCastException.
        switch (this.variant) {
            case 0:
                return KarooDetailsKt$KarooDetails$2$1$2$1.copyLiveTrackingLink((h0_2) this.target, this.text);
            case 1:
                return LiveTrackingButtonKt.invokeLinkClick((V4.Function1) this.target, this.text);
            default:
                return TourKt.openUri((Q0_2) this.target, this.text);
        }
    }
}

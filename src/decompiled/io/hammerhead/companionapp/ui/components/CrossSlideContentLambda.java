/*
 * Captures two values, an int and an h0_2, then forwards them with the one invoke argument, cast
 * to z_2, to the cross-slide content function.
 */
package io.hammerhead.companionapp.ui.components;

import M0.z_2;

import Y.h0_2;
import Y.l0_2;

import u0.N0_2;

public final class CrossSlideContentLambda implements V4.c_2 {
    public final l0_2 firstArg;
    public final Comparable secondArg;
    public final int changedBits;
    /**
     * Declared as N0_2 but only ever assigned an h0_2 by the constructor, which is why invoke can
     * cast it back without failing.
     */
    public final N0_2 thirdArg;

    public CrossSlideContentLambda(l0_2 firstArg, Comparable secondArg, int changedBits, h0_2 thirdArg) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedBits = changedBits;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Object invoke(Object o) {
        z_2 scope = (z_2) o;
        int i = changedBits;
        h0_2 thirdArgValue = (h0_2) thirdArg;
        return CrossSlideKt$CrossSlide$1$1.invokeSlideContent(firstArg, secondArg, i, thirdArgValue, scope);
    }
}

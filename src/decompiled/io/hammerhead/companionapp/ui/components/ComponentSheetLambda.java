/*
 * Defers either a bottom sheet or a hyperlink call, each needing a captured long alongside four
 * captured objects and two ints. Each constructor fixes the kind, so which call runs is decided by
 * which constructor built the object.
 */
package io.hammerhead.companionapp.ui.components;

import d0.O_2;

import j1.y_2;

import s0.P1_2;

public final class ComponentSheetLambda implements V4.e_2 {
    public final int kind;
    public final Object firstArg;
    /**
     * The only primitive slot besides the ints; the sheet passes it second and the hyperlink
     * fourth, right after thirdArg.
     */
    public final long sizeValue;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Builds kind 0; the parameter order matches bottomSheetComposable's argument order exactly.
     */
    public ComponentSheetLambda(V4.a_2 firstArg, long sizeValue, O_2 secondArg, P1_2 thirdArg, V4.f_2 fourthArg, int changedBits, int defaultBits) {
        this.kind = 0;
        this.firstArg = firstArg;
        this.sizeValue = sizeValue;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    u0.m_2 composer = (u0.m_2) o;
                    int intValue = (Integer) o1;
                    return BottomSheetKt.bottomSheetComposable((V4.a_2) firstArg, sizeValue, (O_2) secondArg, (P1_2) thirdArg, (V4.f_2) fourthArg, changedBits, defaultBits, composer, intValue);
                }
            default:
                {
                    u0.m_2 composer = (u0.m_2) o;
                    int intValue = (Integer) o1;
                    // The slot types differ from kind 0: firstArg and secondArg are Strings and
                    // thirdArg is a G0.m_2, so the kind 1 constructor must have filled them.
                    return HyperlinkKt.recomposeHyperlink((String) firstArg, (String) secondArg, (G0.m_2) thirdArg, sizeValue, (y_2) fourthArg, changedBits, defaultBits, composer, intValue);
                }
        }
    }

    public ComponentSheetLambda(String firstArg, String secondArg, G0.m_2 thirdArg, long sizeValue, y_2 fourthArg, int changedBits, int defaultBits) {
        this.kind = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.sizeValue = sizeValue;
        this.fourthArg = fourthArg;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }
}

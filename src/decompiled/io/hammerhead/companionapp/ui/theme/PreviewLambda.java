/*
 * Holds a payload, a label, two long colors and a changed flag, then forwards them with the two
 * call arguments to one of two PreviewKt functions, chosen by kind.
 */
package io.hammerhead.companionapp.ui.theme;

import V4.e_2;

import d0.V_2;
import d0.v_2;

import u0.m_2;

public final class PreviewLambda implements e_2 {
    public final int kind;
    public final Object payload;
    public final String label;
    public final long firstColor;
    public final long secondColor;
    public final int changed;

    public PreviewLambda(Object obj, String label, long firstColor, long secondColor, int changed, int kind) {
        this.kind = kind;
        this.payload = obj;
        this.label = label;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 casts the payload to V_2 and calls invokeColorBlock. Any other kind casts it to
        // v_2 and calls invokeColorBlockInColumn, so a payload of the wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                m_2 composer = (m_2) obj;
                // Unboxing throws NullPointerException when obj2 is null.
                int intValue = (Integer) obj2;
                return PreviewKt.invokeColorBlock((V_2) this.payload, this.label, this.firstColor, this.secondColor, this.changed, composer, intValue);
            }
            default: {
                m_2 composer2 = (m_2) obj;
                int intValue2 = (Integer) obj2;
                return PreviewKt.invokeColorBlockInColumn((v_2) this.payload, this.label, this.firstColor, this.secondColor, this.changed, composer2, intValue2);
            }
        }
    }
}

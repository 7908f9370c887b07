/*
 * Stateless singleton content that calls PermissionRow for "Phone calls" with false as the third
 * argument: the Object invoke unboxes the int, runs the typed invoke and returns B_2.a, and the
 * row's callback is PairedScreenBooleanLambda(0), which lands in returnUnit.
 */
package io.hammerhead.companionapp.ui.screens.paired;

import I4.B_2;

import V4.e_2;

import u0.m_2;
import u0.p_2;

final class ComposableSingletons$PermissionRowKt$1 implements e_2 {
    public static final ComposableSingletons$PermissionRowKt$1 INSTANCE = new ComposableSingletons$PermissionRowKt$1();

    @Override // V4.e_2
    public Object invoke(Object composer, Object changed) {
        invoke((m_2) composer, ((Number) changed).intValue());
        return B_2.a;
    }

    public final void invoke(m_2 composer, int i) {
        // The false flag and callback index 0 are the only differences from the sibling row; if i
        // & 11 equals 2 and B() returns true, P() is called and PermissionRow is not.
        if ((i & 11) != 2 || !((p_2) composer).B()) {
            PermissionRowKt.PermissionRow("Phone calls", "Allows Companion app to manage your phone calls", false, new PairedScreenBooleanLambda(0), composer, 3510);
        } else {
            ((p_2) composer).P();
        }
    }

    public ComposableSingletons$PermissionRowKt$1() {
    }

    /**
     * The boolean is passed on but never read, so true and false both give B_2.a.
     */
    public static B_2 returnUnit(boolean value) {
        return returnUnitValue(value);
    }

    private static final B_2 returnUnitValue(boolean value) {
        return B_2.a;
    }
}

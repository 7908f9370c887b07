/*
 * Stateless singleton content that calls the same "Phone calls" PermissionRow with true as its
 * third argument; the Object invoke unboxes the int before delegating and returns B_2.a, and the
 * row's callback is PairedScreenBooleanLambda(1).
 */
package io.hammerhead.companionapp.ui.screens.paired;

import I4.B_2;

import V4.e_2;

import u0.m_2;
import u0.p_2;

final class ComposableSingletons$PermissionRowKt$2 implements e_2 {
    public static final ComposableSingletons$PermissionRowKt$2 INSTANCE = new ComposableSingletons$PermissionRowKt$2();

    @Override // V4.e_2
    public Object invoke(Object composer, Object changed) {
        invoke((m_2) composer, ((Number) changed).intValue());
        return B_2.a;
    }

    public final void invoke(m_2 composer, int i) {
        // Example: i = 10 gives 10 & 11 = 10, so the row is called whatever B() returns; P()
        // replaces it only when the masked bits equal 2 and B() is true.
        if ((i & 11) != 2 || !((p_2) composer).B()) {
            PermissionRowKt.PermissionRow("Phone calls", "Allows Companion app to manage your phone calls", true, new PairedScreenBooleanLambda(1), composer, 3510);
        } else {
            ((p_2) composer).P();
        }
    }

    public ComposableSingletons$PermissionRowKt$2() {
    }

    /**
     * Reached from PairedScreenBooleanLambda for index 1 and every index but 0; the flag is
     * ignored and B_2.a returned.
     */
    public static B_2 returnUnit(boolean value) {
        return returnUnitValue(value);
    }

    private static final B_2 returnUnitValue(boolean value) {
        return B_2.a;
    }
}

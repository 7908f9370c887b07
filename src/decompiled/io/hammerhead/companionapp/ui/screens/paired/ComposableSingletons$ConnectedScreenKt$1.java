/*
 * Stateless singleton content that calls ConnectedScreen with fixed inputs. The two-argument
 * invoke unboxes the int, delegates to the typed invoke and returns B_2.a. The typed invoke either
 * calls the screen or calls P on the composer, and returnUnit backs the
 * PairedScreenIndexedAction(0) handed to the screen.
 */
package io.hammerhead.companionapp.ui.screens.paired;

import I4.B_2;

import V4.e_2;

import io.hammerhead.companionapp.ble.models.KarooHardwareType;

import u0.m_2;
import u0.p_2;

final class ComposableSingletons$ConnectedScreenKt$1 implements e_2 {
    public static final ComposableSingletons$ConnectedScreenKt$1 INSTANCE = new ComposableSingletons$ConnectedScreenKt$1();

    @Override // V4.e_2
    public Object invoke(Object composer, Object changed) {
        invoke((m_2) composer, ((Number) changed).intValue());
        return B_2.a;
    }

    public final void invoke(m_2 composer, int i) {
        // Example: i = 3 gives 3 & 11 = 3, so ConnectedScreen is called without consulting B();
        // only when the masked bits equal 2 does B() decide, and a true result leads to P()
        // instead.
        if ((i & 11) != 2 || !((p_2) composer).B()) {
            ConnectedScreenKt.ConnectedScreen(KarooHardwareType.K2, new PairedScreenIndexedAction(0), composer, 54);
        } else {
            ((p_2) composer).P();
        }
    }

    public ComposableSingletons$ConnectedScreenKt$1() {
    }

    public static B_2 returnUnit() {
        return returnUnitValue();
    }

    private static final B_2 returnUnitValue() {
        return B_2.a;
    }
}

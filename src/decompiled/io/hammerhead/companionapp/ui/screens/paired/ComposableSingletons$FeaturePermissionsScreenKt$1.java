/*
 * Stateless singleton content that calls FeaturePermissionsScreen with fixed arguments: the Object
 * invoke unboxes the int, calls the typed invoke and returns B_2.a, while returnUnit is the body
 * of the PairedScreenIndexedAction(1) passed as the screen's first argument.
 */
package io.hammerhead.companionapp.ui.screens.paired;

import I4.B_2;

import V4.e_2;

import io.hammerhead.companionapp.ui.utils.PreviewPermissionState;

import u0.m_2;
import u0.p_2;

final class ComposableSingletons$FeaturePermissionsScreenKt$1 implements e_2 {
    public static final ComposableSingletons$FeaturePermissionsScreenKt$1 INSTANCE = new ComposableSingletons$FeaturePermissionsScreenKt$1();

    @Override // V4.e_2
    public Object invoke(Object composer, Object changed) {
        invoke((m_2) composer, ((Number) changed).intValue());
        return B_2.a;
    }

    public final void invoke(m_2 composer, int i) {
        // Each of the three permission slots gets its own PreviewPermissionState built with the
        // same arguments rather than one shared object; when i & 11 equals 2 and B() returns true,
        // P() runs instead, while i = 2 with B() false still calls the screen.
        if ((i & 11) != 2 || !((p_2) composer).B()) {
            FeaturePermissionsScreenKt.FeaturePermissionsScreen(new PairedScreenIndexedAction(1), new PreviewPermissionState(null, null, 3, null), new PreviewPermissionState(null, null, 3, null), new PreviewPermissionState(null, null, 3, null), composer, 6, 0);
        } else {
            ((p_2) composer).P();
        }
    }

    public ComposableSingletons$FeaturePermissionsScreenKt$1() {
    }

    public static B_2 returnUnit() {
        return returnUnitValue();
    }

    private static final B_2 returnUnitValue() {
        return B_2.a;
    }
}

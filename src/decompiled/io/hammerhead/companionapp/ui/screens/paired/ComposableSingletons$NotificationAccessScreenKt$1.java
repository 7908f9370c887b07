/*
 * Stateless singleton content that calls NotificationAccessScreen with a new
 * PreviewNotificationPermissionState, KarooHardwareType.K2 and a PairedScreenIndexedAction(2)
 * whose invoke lands in returnUnit. The Object-typed invoke unboxes the int, runs the typed invoke
 * and returns B_2.a.
 */
package io.hammerhead.companionapp.ui.screens.paired;

import I4.B_2;

import V4.e_2;

import io.hammerhead.companionapp.ble.models.KarooHardwareType;
import io.hammerhead.companionapp.ui.utils.PreviewNotificationPermissionState;

import u0.m_2;
import u0.p_2;

final class ComposableSingletons$NotificationAccessScreenKt$1 implements e_2 {
    public static final ComposableSingletons$NotificationAccessScreenKt$1 INSTANCE = new ComposableSingletons$NotificationAccessScreenKt$1();

    @Override // V4.e_2
    public Object invoke(Object composer, Object changed) {
        invoke((m_2) composer, ((Number) changed).intValue());
        return B_2.a;
    }

    public final void invoke(m_2 composer, int i) {
        // Example: i = 6 gives 6 & 11 = 2, so B() is consulted and a true result calls P() with no
        // screen call; i = 7 gives 3 and always calls the screen.
        if ((i & 11) != 2 || !((p_2) composer).B()) {
            NotificationAccessScreenKt.NotificationAccessScreen(new PreviewNotificationPermissionState(null, null, 3, null), KarooHardwareType.K2, new PairedScreenIndexedAction(2), composer, 432);
        } else {
            ((p_2) composer).P();
        }
    }

    public ComposableSingletons$NotificationAccessScreenKt$1() {
    }

    /**
     * Reached from PairedScreenIndexedAction for index 2 and for any index other than 0 and 1; it
     * only returns B_2.a.
     */
    public static B_2 returnUnit() {
        return returnUnitValue();
    }

    private static final B_2 returnUnitValue() {
        return B_2.a;
    }
}

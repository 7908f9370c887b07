/*
 * Holds two cached lambdas built by C0.d_2 with fixed integer keys. lambda_1 takes a G0.m_2
 * argument and passes it, along with Q2_2.a(), to q0.b. lambda_2 renders a sample
 * BottomNotification with the text "hello", ERROR status and lambda_1 as its content.
 */
package io.hammerhead.companionapp.ui.components

import s0.q0
import u3.Q2_2

object `ComposableSingletons$BottomNotificationKt` {
    internal val lambda_1: Function3<G0.m_2, u0.m_2, Int, Unit> = C0.d_2(
        76510644,
        { it: G0.m_2, composer: u0.m_2, changed: Int ->
            var changed = changed
            // When bits 1 to 3 of changed are all zero, the result of g(it) sets either 0b0100 or
            // 0b0010, so the skip test below works on a definite value.
            if (changed and 0b1110 == 0) {
                changed = changed or if ((composer as u0.p_2).g(it)) 0b0100 else 0b0010
            }
            // Skip when nothing changed and the composer allows skipping
            if (changed and 0b1011011 == 0b0010010 && (composer as u0.p_2).B()) {
                composer.P()
            } else {
                // Shifts the argument's bits into the next slot. For example, changed 0b0100
                // becomes 0x100 after shl 6 and the 0x380 mask, then or 0x30 gives 0x130.
                q0.b(Q2_2.a(), it, 0L, composer, changed shl 6 and 0x380 or 0x30, 8)
            }
        },
        false
    )

    internal val lambda_2: Function2<u0.m_2, Int, Unit> = C0.d_2(
        1572978117,
        { it: u0.m_2, changed: Int ->
            if (changed and 0b1011 == 0b0010 && (it as u0.p_2).B()) {
                it.P()
            } else {
                BottomNotification("hello", null, BottomNotificationStatus.ERROR, lambda_1, it, 3462, 2)
            }
        },
        false
    )
}

/*
 * Holds three cached lambdas. lambda_1 takes a V_2 receiver and draws the ic_khc_karoo drawable
 * through q0.a at size 18f with 8f padding on one side, followed by the app_name string through
 * v2_2.b. lambda_2 shows SwitchButton with a no-op callback, and lambda_3 shows ConnectedView with
 * false. Each lambda runs a skip test on its changed flags first.
 */
package io.hammerhead.companionapp.ui.components

import d0.V_2

import io.hammerhead.companionapp.R

import s0.q0
import s0.v2_2

import u3.i_2
import u3.k_2

object `ComposableSingletons$StatusViewKt` {
    internal val lambda_1: Function3<V_2, u0.m_2, Int, Unit> = C0.d_2(
        -1293152848,
        { buttonScope: V_2, it: u0.m_2, changed: Int ->
            // Skip when nothing changed and the composer allows skipping
            if (changed and 0b1010001 == 0b0010000 && (it as u0.p_2).B()) {
                it.P()
            } else {
                q0.a(
                    i_2.a(it, R.drawable.ic_khc_karoo),
                    androidx.compose.foundation.layout.d_2.i(
                        androidx.compose.foundation.layout.a_2.k(G0.j_2.b, 0f, 0f, 8f, 0f, 11),
                        18f
                    ),
                    0L,
                    it,
                    440,
                    8
                )
                // Only the string and the composer are real arguments here. Every other argument
                // is a null or zero default, and 131070 is the last flag value.
                v2_2.b(
                    k_2.b(it, R.string.app_name), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, it, 0, 0, 131070
                )
            }
        },
        false
    )

    internal val lambda_2: Function2<u0.m_2, Int, Unit> = C0.d_2(
        30772600,
        { it: u0.m_2, changed: Int ->
            if (changed and 0b1011 == 0b0010 && (it as u0.p_2).B()) {
                it.P()
            } else {
                SwitchButton(
                    {},
                    it,
                    6
                )
            }
        },
        false
    )

    internal val lambda_3: Function2<u0.m_2, Int, Unit> = C0.d_2(
        1420208829,
        { it: u0.m_2, changed: Int ->
            if (changed and 0b1011 == 0b0010 && (it as u0.p_2).B()) {
                it.P()
            } else {
                ConnectedView(
                    false,
                    it,
                    6
                )
            }
        },
        false
    )
}

/*
 * Holds one cached lambda that builds a single layout node inline and places PagerIndicators
 * inside it. It makes a modifier sized with 200f and gets a measure policy from o_2.c using
 * G0.a_2.C. Depending on composer.O, it either creates the node through nodeFactory or reuses the
 * current one. It then writes the measure policy, local map and key hash through the b1.j_2
 * setters, and closes the group with s_2.H. The indicators receive a value from H_2.a, built on a
 * lambda that returns 5.
 */
package io.hammerhead.companionapp.ui.components

import D.s_2

import Z0.V_2

import d0.o_2

import g0.H_2

import u0.v0_2

object `ComposableSingletons$PagerIndicatorsKt` {
    internal val lambda_1: Function2<u0.m_2, Int, Unit> = C0.d_2(
        354386888,
        { it: u0.m_2, changed: Int ->
            // Skip when nothing changed and the composer allows skipping
            if (changed and 0b1011 == 0b0010 && (it as u0.p_2).B()) {
                it.P()
            } else {
                val modifier = androidx.compose.foundation.layout.d_2.i(G0.j_2.b, 200f)
                val composer = it as u0.p_2
                composer.U(733328855)
                val measurePolicy = o_2.c(G0.a_2.C, false, composer)
                composer.U(-1323940314)
                val compoundKeyHash = composer.P
                val localMap = composer.p()
                val nodeFactory = b1.j_2.b
                val content = V_2.i(modifier)
                if (composer.a !is u0.d_2) {
                    u0.q_2.G()
                }
                composer.X()
                // Create the layout node when inserting, otherwise reuse the existing one
                if (composer.O) {
                    composer.o(nodeFactory)
                } else {
                    composer.i0()
                }
                u0.q_2.S(b1.j_2.f, measurePolicy, composer)
                u0.q_2.S(b1.j_2.e, localMap, composer)
                val setKeyHash = b1.j_2.g
                // The key hash is written only for a newly created node, or when composer.K()
                // differs from the hash read before the node step.
                if (composer.O || composer.K() != compoundKeyHash) {
                    s_2.F(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                }
                s_2.E(0, content, v0_2(composer), composer, 2058660585)
                // PagerIndicators runs inside the node opened above, with the shared value from
                // H_2.a and the flag value 6.
                PagerIndicators(
                    androidx.compose.foundation.layout.b_2.a,
                    H_2.a({ 5 }, 1, composer, 2),
                    composer,
                    6
                )
                s_2.H(composer, false, true, false, false)
            }
        },
        false
    )
}

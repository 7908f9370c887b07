/*
 * Holds one cached lambda, keyed 514964423, that shows TextDivider with the text "Or", a null
 * second argument and the flag values 6 and 2, after the usual skip test on changed.
 */
package io.hammerhead.companionapp.ui.components

object `ComposableSingletons$TextDividerKt` {
    internal val lambda_1: Function2<u0.m_2, Int, Unit> = C0.d_2(
        514964423,
        { it: u0.m_2, changed: Int ->
            // Skip when nothing changed and the composer allows skipping
            if (changed and 0b1011 == 0b0010 && (it as u0.p_2).B()) {
                it.P()
            } else {
                TextDivider("Or", null, it, 6, 2)
            }
        },
        false
    )
}

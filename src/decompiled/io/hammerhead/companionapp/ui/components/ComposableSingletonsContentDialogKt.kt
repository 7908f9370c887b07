/*
 * Holds one cached lambda that shows ContentDialog_TgFrcIs titled "Title". It passes null, 0L and
 * null for the next arguments, then two no-op lambdas and a null, with the fixed flag values
 * 221190 and 78, after the skip test on changed.
 */
package io.hammerhead.companionapp.ui.components

object `ComposableSingletons$ContentDialogKt` {
    internal val lambda_1: Function2<u0.m_2, Int, Unit> = C0.d_2(
        -836059062,
        { it: u0.m_2, changed: Int ->
            // Skip when nothing changed and the composer allows skipping
            if (changed and 0b1011 == 0b0010 && (it as u0.p_2).B()) {
                it.P()
            } else {
                ContentDialog_TgFrcIs(
                    "Title",
                    null,
                    0L,
                    null,
                    {},
                    {},
                    null,
                    it,
                    221190,
                    78
                )
            }
        },
        false
    )
}

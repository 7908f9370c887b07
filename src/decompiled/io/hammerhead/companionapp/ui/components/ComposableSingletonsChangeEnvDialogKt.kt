/*
 * Holds one cached lambda, keyed -989543026, that shows ChangeEnvDialog with a no-op Env callback,
 * a second no-op lambda and the fixed flag value 54, unless the skip branch runs.
 */
package io.hammerhead.companionapp.ui.components

import io.hammerhead.companionapp.data.models.Env

object `ComposableSingletons$ChangeEnvDialogKt` {
    internal val lambda_1: Function2<u0.m_2, Int, Unit> = C0.d_2(
        -989543026,
        { it: u0.m_2, changed: Int ->
            // Skip when nothing changed and the composer allows skipping
            if (changed and 0b1011 == 0b0010 && (it as u0.p_2).B()) {
                it.P()
            } else {
                ChangeEnvDialog(
                    { _: Env -> },
                    {},
                    it,
                    54
                )
            }
        },
        false
    )
}

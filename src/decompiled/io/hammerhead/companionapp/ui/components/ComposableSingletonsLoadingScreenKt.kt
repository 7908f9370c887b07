/*
 * Holds one cached lambda that shows LoadingScreen fixed at the KAROO_AUTH_IN_PROGRESS status from
 * SignInKarooUseCase.AuthStatus, with flag value 6. The status is a literal, so the output never
 * depends on a live sign-in.
 */
package io.hammerhead.companionapp.ui.components

import io.hammerhead.companionapp.domain.SignInKarooUseCase

object `ComposableSingletons$LoadingScreenKt` {
    internal val lambda_1: Function2<u0.m_2, Int, Unit> = C0.d_2(
        -1481304149,
        { it: u0.m_2, changed: Int ->
            // Skip when nothing changed and the composer allows skipping
            if (changed and 0b1011 == 0b0010 && (it as u0.p_2).B()) {
                it.P()
            } else {
                LoadingScreen(
                    SignInKarooUseCase.AuthStatus.KAROO_AUTH_IN_PROGRESS,
                    it,
                    6
                )
            }
        },
        false
    )
}

/*
 * Connects SignUpScreen to SignUpViewModel. It reads the view model's state with lifecycle
 * awareness, then feeds the signing-up flag and result into the screen. It also routes sign-up and
 * SRAM login actions back to the view model, and forwards a pending SRAM token to the caller.
 */
package io.hammerhead.companionapp.ui.screens.signup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import io.hammerhead.companionapp.utils.findActivity

@Composable
public fun SignUpRoute(
    onDone: () -> Unit,
    onSignIn: () -> Unit,
    onSramAuthUnresolved: (String) -> Unit,
    viewModel: SignUpViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    SignUpScreen(
        state.signingUp,
        state.signUpResult,
        viewModel::signUp,
        onDone,
        onSignIn,
        {
            // SRAM login needs an Activity, so if the context does not resolve to one, the tap
            // does nothing.
            val activity = context.findActivity()
            if (activity != null) {
                viewModel.sramLogin(activity)
            }
        }
    )
    // An unresolved SRAM login hands its temporary token on and clears the state
    LaunchedEffect(state.tempToken) {
        // The token is copied to a local so the null check can smart-cast it, which a delegated
        // property read cannot.
        val tempToken = state.tempToken
        if (tempToken != null) {
            onSramAuthUnresolved(tempToken)
            viewModel.resetState()
        }
    }
}

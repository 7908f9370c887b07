/*
 * Connects the sign-in screen to its view model. Collected state feeds the screen's three flags,
 * and user actions go either to view-model methods or to the caller's callbacks. A temporary token
 * that appears in state is passed to onSramAuthUnresolved and then cleared.
 */
package io.hammerhead.companionapp.ui.screens.signin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import io.hammerhead.companionapp.analytics.Analytics
import io.hammerhead.companionapp.analytics.AppFlowEvent
import io.hammerhead.companionapp.utils.findActivity

@Composable
fun SignInRoute(
  onDone: () -> Unit,
  onSignUp: () -> Unit,
  onForgotPassword: (() -> Unit)? = null,
  onSramAuthUnresolved: (String) -> Unit,
  viewModel: SignInViewModel = hiltViewModel()
) {
  // collectAsState recomposes this route each time the view model emits a new state.
  val state by viewModel.state.collectAsState()
  val context = LocalContext.current
  SignInScreen(
    state.signedIn,
    state.signingIn,
    state.signInError,
    viewModel::signIn,
    {
      // The SRAM login needs an Activity, so if the context has none, the tap does nothing.
      val activity = context.findActivity()
      if (activity != null) {
        viewModel.sramLogin(activity)
      }
    },
    onDone,
    remember(onSignUp) {
      {
        // remember keyed on onSignUp keeps one lambda across recompositions until the caller
        // passes a different callback.
        Analytics.logEvent(AppFlowEvent("CREATE_ACCOUNT_PRESSED"))
        onSignUp()
      }
    },
    onForgotPassword
  )
  // An unresolved SRAM sign-in yields a temporary token that is handed on once
  LaunchedEffect(state.tempToken) {
    val tempToken = state.tempToken
    if (tempToken != null) {
      onSramAuthUnresolved(tempToken)
      // Clearing the state sets the token to null. The effect then reruns on that null and skips
      // the block, so the same token is not passed on twice.
      viewModel.resetState()
    }
  }
}

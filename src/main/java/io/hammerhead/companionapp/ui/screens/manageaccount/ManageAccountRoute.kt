/*
 * Connects ManageAccountViewModel's flows to ManageAccountScreen and forwards the sign-out and
 * delete actions to the model. When the signed-out flag turns true, it navigates back. While
 * deleteState is non-null, both the system back press and the screen's own back action are
 * ignored.
 */
package io.hammerhead.companionapp.ui.screens.manageaccount

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun ManageAccountRoute(
  onBack: () -> Unit,
  model: ManageAccountViewModel = hiltViewModel<ManageAccountViewModel>(),
) {
  val user by model.user.collectAsStateWithLifecycle(initialValue = null)
  val deleteState by model.deleteState.collectAsStateWithLifecycle()
  // Both flows default until their first emission: user to null and signedOut to false, so the
  // screen doesn't navigate away prematurely.
  val signedOut by model.signedOut.collectAsStateWithLifecycle(initialValue = false)
  // Swallow back presses while an account deletion is in progress
  BackHandler(enabled = deleteState != null) {}
  // The effect is keyed on signedOut, so it restarts only when the flag changes and calls onBack
  // when it becomes true.
  LaunchedEffect(signedOut) {
    if (signedOut) {
      onBack()
    }
  }
  ManageAccountScreen(
    user = user,
    deleteState = deleteState,
    onSignOut = { model.signOut() },
    onDeleteAccount = { model.deleteAccount() },
    onBack = {
      if (deleteState == null) {
        onBack()
      }
    },
  )
}

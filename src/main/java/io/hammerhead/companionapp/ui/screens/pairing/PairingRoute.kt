/*
 * Shows a loading screen driven by the model's sign-in status, then calls onSuccess or onFailure
 * once the model settles the outcome.
 */
package io.hammerhead.companionapp.ui.screens.pairing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import io.hammerhead.companionapp.ui.components.LoadingScreen

@Composable
fun PairingRoute(
    onSuccess: () -> Unit,
    onFailure: () -> Unit,
    model: PairingViewModel = hiltViewModel()
) {
    val state by model.state.collectAsState()

    LoadingScreen(state.authStatus)

    // Keyed on success, so this reruns only when that value changes; null means still in progress
    // and calls neither callback.
    LaunchedEffect(state.success) {
        state.success?.let { isSuccess ->
            if (isSuccess) onSuccess() else onFailure()
        }
    }
}

/*
 * Connects the pairing list screen to its Hilt-provided view model and passes each selected
 * Karoo's string to the caller's pairing callback.
 */
package io.hammerhead.companionapp.ui.screens.listpairing

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun ListPairingRoute(
    onPairKaroo: (String) -> Unit,
    model: ListPairingViewModel = hiltViewModel(),
) {
    // Updates are collected only while the lifecycle is at least started.
    val state = model.state.collectAsStateWithLifecycle()

    ListPairingScreen(state.value.scanKaroos, onSelectKaroo = onPairKaroo)
}

/*
 * Connects ShareScreen to ShareViewModel: view model state flows into the screen, and the screen's
 * callbacks call back into the view model. An import starts on first composition for a share
 * intent unless a status is already held.
 */
package io.hammerhead.companionapp.ui.screens.shareflow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import io.hammerhead.companionapp.data.models.ShareIntent

// Route for the share flow screen

@Composable
fun ShareRoute(
    shareIntent: ShareIntent, onDone: () -> Unit, onSignIn: () -> Unit,
    viewModel: ShareViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsState()
    // The last callback restarts the import, and startShare cancels any running job first.
    ShareScreen(shareIntent, state.importStatus,
        state.validSession,
        // cancel the running import before leaving the screen
        { viewModel.cancelShare(); onDone() }, onSignIn,
        { viewModel.startShare(shareIntent) }
    )
    LaunchedEffect(shareIntent) {
        // The null check stops a recomposed or recreated route from restarting an import whose
        // status the view model still holds.
        if (state.importStatus == null) {
            viewModel.startShare(shareIntent)
        }
    }
}

/*
 * Holds one stored composable lambda that renders ShareScreen for a given share and import status.
 * It passes false and three empty lambdas where ShareRoute passes the session flag and its
 * callbacks.
 */
package io.hammerhead.companionapp.ui.screens.shareflow

import androidx.compose.runtime.Composable
import io.hammerhead.companionapp.data.models.ImportStatus
import io.hammerhead.companionapp.data.models.ShareIntent

object ComposableSingletons {
    // Share screen content with no-op actions and no valid session
    internal val lambda_1: @Composable (ShareIntent, ImportStatus) -> Unit = { share: ShareIntent,
                                                                              status: ImportStatus ->
        ShareScreen(
            share,
            status,
            false,
            {},
            {},
            {},
        )
    }
}

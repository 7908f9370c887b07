/*
 * Keeps two composable content blocks for the welcome screen: a row-scoped text label and a
 * preview showing WelcomeScreen with an empty callback.
 */
package io.hammerhead.companionapp.ui.screens.signup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object WelcomeScreenComposableSingletons {
    internal var `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131624034))
    }

    // Preview of the welcome screen
    internal var `lambda-2`: @Composable () -> Unit = {
        WelcomeScreen({})
    }
}

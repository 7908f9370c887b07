/*
 * Keeps two composable lambdas as shared values: a row-scoped label read from a string resource
 * and a bare GetStartedScreen render.
 */
package io.hammerhead.companionapp.ui.screens.getstarted

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import io.hammerhead.companionapp.R

object `ComposableSingletons$GetStartedScreenKt` {

    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
                text = stringResource(R.string.get_started___con)
        )
    }

    /**
     * Both callbacks are empty, so this render ignores input.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        GetStartedScreen({}, {})
    }
}

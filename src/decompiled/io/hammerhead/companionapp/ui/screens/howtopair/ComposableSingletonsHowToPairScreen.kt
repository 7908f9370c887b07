/*
 * Keeps the how-to-pair screen's composable lambdas as singleton vals. They supply a fixed image
 * at mockWidth, HowToPairHelp nested in a column slot, and a fully built HowToPairScreen.
 */
package io.hammerhead.companionapp.ui.screens.howtopair

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import io.hammerhead.companionapp.ui.theme.mockWidth

@Suppress("ClassNaming")
object ComposableSingletonsHowToPairScreen {
    internal val `lambda-1`: @Composable BoxScope.() -> Unit = {
        Image(
            painter = painterResource(2131165318),
            contentDescription = null,
            modifier = Modifier.width(mockWidth),
        )
    }

    internal val `lambda-2`: @Composable ColumnScope.() -> Unit = {
        HowToPairHelp()
    }

    /**
     * Passes true as the first argument and empty lambdas for both callbacks, so interactions with
     * this instance do nothing.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        HowToPairScreen(
            true,
            { },
            { },
        )
    }
}

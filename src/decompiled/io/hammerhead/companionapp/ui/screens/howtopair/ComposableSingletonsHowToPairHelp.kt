/*
 * Holds composable lambdas as vals of a singleton object, so each lambda is built once and then
 * shared. Together they supply an image drawn at mockWidth and the HowToPairHelp content.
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
object ComposableSingletonsHowToPairHelp {
    /**
     * This is an empty content block, so a ColumnScope slot given it draws nothing.
     */
    internal val `lambda-1`: @Composable ColumnScope.() -> Unit = { }

    internal val `lambda-2`: @Composable BoxScope.() -> Unit = {
        Image(
            painter = painterResource(2131165317),
            contentDescription = null,
            modifier = Modifier.width(mockWidth),
        )
    }

    internal val `lambda-3`: @Composable () -> Unit = {
        HowToPairHelp()
    }
}

/*
 * Builds the pairing help content. HowToPairHelp puts a fixed-width image under a title and
 * subtitle in FullScreenButtonLayout. PairDrawerContent reuses HowToPairHelp unchanged, and
 * PairingInstructions shows a separate instruction image at the same mockWidth.
 */
package io.hammerhead.companionapp.ui.screens.howtopair

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.ui.layouts.FullScreenButtonLayout
import io.hammerhead.companionapp.ui.theme.DarkLightScreenPreview
import io.hammerhead.companionapp.ui.theme.PreviewTheme
import io.hammerhead.companionapp.ui.theme.mockWidth

/**
 * The title, subtitle and image all come from resources. buttonsContent is an empty lambda, so no
 * buttons are supplied to the layout.
 */
@Composable
fun HowToPairHelp() {
    FullScreenButtonLayout(
        title = stringResource(R.string.pair_how_to_help_title),
        subtitle = stringResource(R.string.pair_how_to_help_sub_title),
        buttonsContent = { },
        content = {
            Image(
                painter = painterResource(R.drawable.pair_how_to_help_image),
                contentDescription = null,
                modifier = Modifier.width(mockWidth),
            )
        },
    )
}

/**
 * Purely decorative image, so there is no content description. Its width is fixed to
 * mockWidth.
 */
@Composable
fun PairingInstructions() {
    Image(
        painter = painterResource(R.drawable.pair_how_to_instructions),
        contentDescription = null,
        modifier = Modifier.width(mockWidth),
    )
}

/** The content of the "can't do it" sheet of HowToPairScreen. */
@Composable
fun PairDrawerContent() {
    // Adds nothing around HowToPairHelp, so the sheet shows the same title, subtitle and image.
    HowToPairHelp()
}

@DarkLightScreenPreview
@Composable
private fun Preview() {
    PreviewTheme {
        HowToPairHelp()
    }
}

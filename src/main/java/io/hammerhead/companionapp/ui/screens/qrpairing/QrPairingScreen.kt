/*
 * Builds the pairing screen: a centered title, a slot for caller-supplied content (the scanner, in
 * pairing) and a trouble-connecting button, drawn with fixed dark surface colors. The caller
 * decides what fills the slot and what the button does.
 */
package io.hammerhead.companionapp.ui.screens.qrpairing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.ui.layouts.BlueTextButton
import io.hammerhead.companionapp.ui.theme.ColorTokens
import io.hammerhead.companionapp.ui.theme.DarkLightScreenPreview
import io.hammerhead.companionapp.ui.theme.PreviewTheme
import io.hammerhead.companionapp.ui.theme.TextStyles
import io.hammerhead.companionapp.ui.theme.darkColorScheme
import io.hammerhead.companionapp.ui.theme.screenPadding

@Composable
fun PairingScreen(
    onTroubleConnecting: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Colors come from darkColorScheme directly, so the screen stays dark even when the app or
    // preview theme is light.
    Surface(
        color = darkColorScheme.surface,
        contentColor = darkColorScheme.onSurface
    ) {
        Column(
            Modifier.systemBarsPadding().fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.lacoste_scan_qr_code),
                modifier = Modifier.padding(screenPadding),
                textAlign = TextAlign.Center,
                style = TextStyles.title1Emphasized
            )
            // The three spacers with weight 1f share leftover height equally: with 300dp free,
            // 100dp goes above the content, 100dp between content and button, and 100dp below the
            // button.
            Spacer(modifier = Modifier.weight(1f))
            // Content runs in ColumnScope, so it may use weight itself and then shares the
            // leftover height with the spacers.
            content()
            Spacer(modifier = Modifier.weight(1f))
            BlueTextButton(
                text = stringResource(id = R.string.lacoste_connect_guide_child_title),
                onClick = onTroubleConnecting,
                modifier = Modifier.padding(
                    bottom = screenPadding
                )
            )
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

@DarkLightScreenPreview
@Composable
private fun ScreenPreview() {
    PreviewTheme {
        // The preview fills the slot with a white full-size block to show the content area.
        PairingScreen(onTroubleConnecting = { }, content = { Spacer(Modifier.background(ColorTokens.white).fillMaxSize()) }) }
}

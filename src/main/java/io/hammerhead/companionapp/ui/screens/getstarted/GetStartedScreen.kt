/*
 * Renders an onboarding screen: a full-size background image with a dark gradient, and over it a
 * column with a logo, a heading, a button that calls onGetStarted, terms text and a link. Surface
 * stacks its children, so Background is drawn first and the column and the dialog layer above it.
 * A long press on the logo sets a remembered flag that shows ChangeEnvDialog. The dialog's choice
 * goes to onEnvChange, and dismissing it clears the flag again.
 */
package io.hammerhead.companionapp.ui.screens.getstarted

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.data.models.Env
import io.hammerhead.companionapp.ui.components.ChangeEnvDialog
import io.hammerhead.companionapp.ui.components.Hyperlink
import io.hammerhead.companionapp.ui.theme.ColorTokens
import io.hammerhead.companionapp.ui.theme.DarkLightScreenPreview
import io.hammerhead.companionapp.ui.theme.DeviceScreenPreview
import io.hammerhead.companionapp.ui.theme.PreviewTheme
import io.hammerhead.companionapp.ui.theme.darkColorScheme
import io.hammerhead.companionapp.ui.theme.defaultPadding
import io.hammerhead.companionapp.ui.theme.mockWidth

/**
 * Emits two full-size children, the cropped image and then a gradient from blackA20 at the top to
 * blackA90 at the bottom. They overlap only when the caller stacks them, as Surface does here.
 */
@Composable
fun Background() {
    Image(
        painter = painterResource(id = R.drawable.get_started_background),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
    )
    // Gradient overlay on top of the background image
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(ColorTokens.blackA20, ColorTokens.blackA90)))
    )
}

@Composable
fun GetStartedScreen(onEnvChange: (Env) -> Unit, onGetStarted: () -> Unit) {
    // Starts false, so the dialog is hidden at first. remember keeps the flag across
    // recompositions but not after the screen leaves composition.
    var showEnvSelector by remember { mutableStateOf(false) }

    // Colors come straight from darkColorScheme rather than the active theme, so the screen looks
    // the same in both light and dark previews.
    Surface(
        color = darkColorScheme.background,
        contentColor = darkColorScheme.onBackground,
    ) {
        Background()

        // systemBarsPadding keeps the content clear of the status and navigation bars before
        // defaultPadding is added inside that.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .padding(defaultPadding),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Leftover height is split by weight, 0.05 above the logo and 1 below it. With 210dp
            // free, 10dp goes above and 200dp below, which pushes the heading, button and terms
            // toward the bottom.
            Spacer(modifier = Modifier.weight(0.05f))
            // Passing null for interactionSource and indication draws no ripple, and onClick does
            // nothing. Only a long press reacts, by opening the environment selector.
            Image(
                modifier = Modifier
                    .padding(defaultPadding)
                    .width(mockWidth)
                    .combinedClickable(
                        interactionSource = null,
                        indication = null,
                        onLongClick = {
                            showEnvSelector = true
                        },
                        onClick = {},
                    ),
                painter = painterResource(id = R.drawable.karoo_steep),
                contentDescription = null,
                contentScale = ContentScale.FillWidth
            )

            Spacer(modifier = Modifier.weight(1f))
            Text(stringResource(id = R.string.get_started_heading), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyLarge)
            Button(
                modifier = Modifier.fillMaxWidth(),
                onClick = onGetStarted,
                colors = ButtonDefaults.buttonColors(
                    containerColor = darkColorScheme.primary,
                    contentColor = darkColorScheme.onPrimary
                ),
            ) {
                Text(stringResource(id = R.string.get_started))
            }
            Text(
                text = stringResource(id = R.string.get_started_tos),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
            Hyperlink(stringResource(R.string.tos_link_text), "https://www.company.example/legal", style = MaterialTheme.typography.bodySmall)
        }
        // The dialog is composed only while the flag is true, and onDismiss is the only path here
        // that resets it. onChange is forwarded as is, without clearing the flag.
        if (showEnvSelector) ChangeEnvDialog(onChange = onEnvChange, onDismiss = { showEnvSelector = false })
    }
}

/**
 * Preview with no-op callbacks, so neither the button nor an environment change has any effect.
 */
@DarkLightScreenPreview
@DeviceScreenPreview
@Composable
private fun ScreenPreview() {
    PreviewTheme {
        GetStartedScreen(
            onEnvChange = {},
            onGetStarted = {},
        )
    }
}

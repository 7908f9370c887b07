/*
 * Lays out the pairing instructions with a help text button, a next button and an optional login
 * button. The next and login taps go straight to the caller's lambdas. The help button only sets
 * local state, and that state decides whether a bottom sheet with extra pairing content is drawn
 * over the layout.
 */
package io.hammerhead.companionapp.ui.screens.howtopair

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.ui.components.BottomSheet
import io.hammerhead.companionapp.ui.layouts.BigButton
import io.hammerhead.companionapp.ui.layouts.BlueTextButton
import io.hammerhead.companionapp.ui.layouts.FullScreenButtonLayout
import io.hammerhead.companionapp.ui.layouts.surfaceButtonColors
import io.hammerhead.companionapp.ui.theme.DarkLightScreenPreview
import io.hammerhead.companionapp.ui.theme.DeviceScreenPreview
import io.hammerhead.companionapp.ui.theme.PreviewTheme
import io.hammerhead.companionapp.ui.theme.bigButtonSpacing
import io.hammerhead.companionapp.ui.theme.bigTextButtonSpacing
import io.hammerhead.companionapp.ui.theme.colorPalette

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HowToPairScreen(showLogin: Boolean, onNext: () -> Unit, onLogin: () -> Unit) {
    // Sheet visibility lives only in this composition; remember, unlike rememberSaveable, does not
    // keep it through activity recreation, so an open sheet closes after a rotation.
    val drawerState = remember { mutableStateOf(value = false) }

    FullScreenButtonLayout(
        title = stringResource(R.string.pair_how_to_screen_title),
        subtitle = stringResource(R.string.pair_how_to_screen_sub_title),
        buttonsContent = {
            BlueTextButton(
                text = stringResource(id = R.string.pair_cant_do_it_button),
                onClick = { drawerState.value = true }
            )
            Spacer(modifier = Modifier.height(bigTextButtonSpacing))
            BigButton(
                text = stringResource(id = R.string.pair_next_button),
                onClick = onNext,
            )
            if (showLogin) {
                // The spacer sits inside the condition, so no gap is left below the next button
                // when the login button is hidden.
                Spacer(modifier = Modifier.height(bigButtonSpacing))
                BigButton(
                    text = stringResource(id = R.string.auth_login_button_title),
                    onClick = onLogin,
                    colors = surfaceButtonColors()
                )
            }
        },
        content = { PairingInstructions() }
    )

    if (drawerState.value) {
        // Composed only while the flag is true; dismissing sets it back to false, which removes
        // the sheet on the next recomposition.
        BottomSheet(
            onDismiss = { drawerState.value = false },
            backgroundColor = MaterialTheme.colorPalette.surface,
            content = { PairDrawerContent() }
        )
    }
}

@DarkLightScreenPreview
@DeviceScreenPreview
@Composable
private fun ScreenPreview() {
    PreviewTheme {
        // showLogin is true, so the preview renders all three buttons.
        HowToPairScreen(true, {}, {})
    }
}

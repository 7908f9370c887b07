/*
 * Renders a full-screen Bluetooth-disabled notice: an icon and a message stacked in the middle of
 * the free space, with a large button pinned below them that acts on the app's settings. A private
 * preview shows the same screen inside PreviewTheme.
 */
package io.hammerhead.companionapp.ui.screens.nobluetooth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BluetoothDisabled
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.ui.layouts.BigButton
import io.hammerhead.companionapp.ui.theme.DarkLightScreenPreview
import io.hammerhead.companionapp.ui.theme.PreviewTheme
import io.hammerhead.companionapp.ui.theme.defaultPadding
import io.hammerhead.companionapp.utils.openApplicationSettings

@Composable
fun NoBluetoothScreen() {
    Surface {
        // Screen content: icon and message centered, with a button that opens the app settings.
        val context = LocalContext.current
        // systemBarsPadding comes before padding, so the default padding is added inside the
        // system bar insets rather than overlapping them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .padding(defaultPadding),
        ) {
            // weight(1f) gives this inner column all the height the button leaves, so the icon and
            // text centre in that space and the button stays at the bottom.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // contentDescription is null, so accessibility services skip the icon and the text
                // below carries the meaning.
                Icon(
                    imageVector = Icons.Filled.BluetoothDisabled,
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                )
                Text(
                    text = stringResource(R.string.no_bluetooth_message),
                    textAlign = TextAlign.Center,
                )
            }
            // The click lambda uses the context read during composition; LocalContext can't be
            // read inside onClick, which is not composable.
            BigButton(
                text = stringResource(R.string.no_bluetooth_open_settings),
                onClick = { context.openApplicationSettings() },
            )
        }
    }
}

@DarkLightScreenPreview
@Composable
private fun ScreenPreview() {
    PreviewTheme {
        NoBluetoothScreen()
    }
}

/*
 * Shows a full-screen confirmation with a title, a picture of the hardware and a single OK button
 * whose tap is passed straight to onNext. The only logic is choosing the picture from the hardware
 * type passed in.
 */
package io.hammerhead.companionapp.ui.screens.paired

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.ble.models.KarooHardwareType
import io.hammerhead.companionapp.ui.layouts.BigButton
import io.hammerhead.companionapp.ui.layouts.FullScreenButtonLayout
import io.hammerhead.companionapp.ui.theme.DarkLightScreenPreview
import io.hammerhead.companionapp.ui.theme.DeviceScreenPreview
import io.hammerhead.companionapp.ui.theme.PreviewTheme
import io.hammerhead.companionapp.ui.theme.mockWidth

@Composable
fun ConnectedScreen(
    karooHardwareType: KarooHardwareType?,
    onNext: () -> Unit,
) {
    FullScreenButtonLayout(
        title = stringResource(R.string.connected_screen_title),
        buttonsContent = {
            BigButton(
                text = stringResource(R.string.ok_button_text),
                onClick = onNext,
            )
        },
    ) {
        // K24 maps to the img_karoo_3 drawable, while K2 and an unknown (null) type both show
        // img_karoo_2. Because this when is an expression, adding a KarooHardwareType value stops
        // compilation here until that value is mapped.
        val image = when (karooHardwareType) {
            KarooHardwareType.K2 -> R.drawable.img_karoo_2
            KarooHardwareType.K24 -> R.drawable.img_karoo_3
            null -> R.drawable.img_karoo_2
        }
        // With a null contentDescription, accessibility services treat the picture as decorative
        // and skip it.
        Image(
            painter = painterResource(id = image),
            modifier = Modifier.width(mockWidth),
            contentDescription = null,
        )
    }
}

@DarkLightScreenPreview
@DeviceScreenPreview
@Composable
private fun ScreenPreview() =
    PreviewTheme {
        // The trailing lambda is onNext, left as a no-op for the preview.
        ConnectedScreen(karooHardwareType = KarooHardwareType.K2) {}
    }

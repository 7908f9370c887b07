/*
 * Shows a full-screen prompt asking for notification access, with a Settings button that calls
 * launchNotificationSettings on the permission state and a Skip button that calls onNext. The
 * image shown depends on the hardware type. A LaunchedEffect keyed on the granted status calls
 * onNext as soon as access reads as granted, so the user moves on without tapping Skip. The
 * preview renders the screen with a preview permission state and a K2 device.
 */
package io.hammerhead.companionapp.ui.screens.paired

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.ble.models.KarooHardwareType
import io.hammerhead.companionapp.ui.layouts.BigButton
import io.hammerhead.companionapp.ui.layouts.BigOutlineButton
import io.hammerhead.companionapp.ui.layouts.FullScreenButtonLayout
import io.hammerhead.companionapp.ui.theme.DarkLightScreenPreview
import io.hammerhead.companionapp.ui.theme.DeviceScreenPreview
import io.hammerhead.companionapp.ui.theme.PreviewTheme
import io.hammerhead.companionapp.ui.theme.bigButtonSpacing
import io.hammerhead.companionapp.ui.theme.mockWidth
import io.hammerhead.companionapp.ui.utils.NotificationPermissionState
import io.hammerhead.companionapp.ui.utils.isGranted
import io.hammerhead.companionapp.ui.utils.PreviewNotificationPermissionState

/**
 * onNext can fire two ways, from Skip or from the granted check below, so callers should expect it
 * without any tap.
 */
@Composable
fun NotificationAccessScreen(
    notificationPermissions: NotificationPermissionState,
    hardwareType: KarooHardwareType?,
    onNext: () -> Unit
) {
    FullScreenButtonLayout(
        title = stringResource(R.string.notification_access_screen_title),
        subtitle = stringResource(R.string.notification_access_screen_details),
        buttonsContent = {
            BigButton(
                text = stringResource(R.string.settings),
                onClick = {
                    notificationPermissions.launchNotificationSettings()
                },
                icon = rememberVectorPainter(Icons.Default.Settings)
            )
            Spacer(Modifier.height(bigButtonSpacing))
            BigOutlineButton(
                text = stringResource(R.string.skip),
                onClick = onNext,
            )
        },
        content = {
            Image(
                painter = painterResource(id = when (hardwareType) {
                    // A null hardware type falls back to the K2 image. Because this when is used
                    // as a value, the compiler forces it to cover every enum constant.
                    null, KarooHardwareType.K2 -> R.drawable.mock_k2_and_k3
                    KarooHardwareType.K24 -> R.drawable.mock_kin
                }),
                contentDescription = null,
                modifier = Modifier.width(mockWidth)
            )
        },
    )

    // Move on automatically once notification access has been granted
    LaunchedEffect(notificationPermissions.status.isGranted) {
        // The effect reruns on first composition and each time the granted flag flips. If access
        // is already granted on entry, onNext runs right away. If the flag flips to false, nothing
        // happens.
        if (
            notificationPermissions.status.isGranted
        ) {
            onNext()
        }
    }
}

@DarkLightScreenPreview
@DeviceScreenPreview
@Composable
private fun ScreenPreview() {
    PreviewTheme {
        // The trailing empty lambda is onNext, so advancing does nothing in the preview.
        NotificationAccessScreen(
            PreviewNotificationPermissionState(),
            KarooHardwareType.K2
        ) {}
    }
}

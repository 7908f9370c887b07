/*
 * Renders a Karoo device card. KarooDeviceInfo places optional battery and sync sections inside
 * KarooContainer, centered in a padded box. BatteryStatus draws a ring whose arc length follows
 * the battery percent and whose color depends on connection state and level, with an icon or a
 * not-connected label and the percent text in the middle. SyncProgress shows the sync message and
 * then either an error icon or a linear progress bar. Each section is drawn only when its argument
 * is non-null.
 */
package io.hammerhead.companionapp.ui.screens.home

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.ble.models.KarooBatteryStatus
import io.hammerhead.companionapp.ble.models.KarooHardwareType
import io.hammerhead.companionapp.ble.models.KarooSyncProgress
import io.hammerhead.companionapp.ui.theme.DarkLightScreenPreview
import io.hammerhead.companionapp.ui.theme.PreviewTheme
import io.hammerhead.companionapp.ui.theme.colorPalette
import io.hammerhead.companionapp.ui.theme.darkColorPalette
import io.hammerhead.companionapp.ui.theme.lightColorPalette

@Composable fun KarooDeviceInfo(
    hardwareType: KarooHardwareType,
    modifier: Modifier = Modifier,
    isConnected: Boolean,
    syncProgress: KarooSyncProgress? = null,
    batteryStatus: KarooBatteryStatus? = null,
) {
    KarooContainer(
        hardwareType = hardwareType,
        modifier = modifier,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(20.dp),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Battery comes before sync in the column; a null status or progress skips that
                // section, and with both null only the container is drawn.
                batteryStatus?.let {
                    BatteryStatus(
                        status = it,
                        isConnected = isConnected,
                    )
                }
                syncProgress?.let {
                    SyncProgress(
                        syncProgress = it,
                    )
                }
            }
        }
    }
}

@Composable private fun BatteryStatus(
    status: KarooBatteryStatus,
    isConnected: Boolean,
) {
    // Branches are checked in order, so a disconnected device is grayed regardless of level. For
    // example, 8% gives errorSecondary, 20% gives primary, and 26% or more falls through to
    // success.
    val arcColor = when {
        !isConnected -> lightColorPalette.surfaceDim
        status.percent in 0..10 -> MaterialTheme.colorPalette.errorSecondary
        status.percent in 11..25 -> MaterialTheme.colorPalette.primary
        else -> MaterialTheme.colorPalette.success
    }
    // The ring background and the disconnected arc color come from the fixed light palette rather
    // than the theme, so they look the same in dark and light themes.
    val arcBackgroundColor = lightColorPalette.onSurfaceVariant

    Box(
        modifier = Modifier
            .padding(bottom = 45.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The same width is used for the full circle, the arc, and the icon's bottom padding, so
        // changing it keeps those elements aligned.
        val arcStrokeWidth = 4.dp
        // Full ring as background, battery level drawn as an arc on top of it
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
        ) {
            drawCircle(
                color = arcBackgroundColor,
                style = Stroke(width = arcStrokeWidth.toPx()),
            )
            // A start angle of -90 puts the arc's start at twelve o'clock. The sweep is percent
            // times 360 over 100, so 25% sweeps 90 degrees clockwise to three o'clock.
            drawArc(
                color = arcColor,
                startAngle = -90f,
                sweepAngle = (status.percent * 360f / 100),
                useCenter = false,
                style = Stroke(width = arcStrokeWidth.toPx(), cap = StrokeCap.Round),
            )
        }

        // Drawn after the Canvas and centered by the Box, this column sits inside the ring.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // When connected, a battery icon is shown; otherwise a not-connected label takes its
            // place.
            if (isConnected) {
                Icon(
                    modifier = Modifier
                        .padding(bottom = arcStrokeWidth)
                        .size(width = 30.dp, height = 18.dp),
                    painter = painterResource(id = R.drawable.ic_status_bar_battery),
                    contentDescription = null,
                    tint = darkColorPalette.onSurface,
                )
            } else {
                Text(
                    text = stringResource(id = R.string.label_not_connected),
                    style = MaterialTheme.typography.bodyMedium,
                    color = darkColorPalette.onSurface,
                )
            }
            // The percent text is shown in both the connected and disconnected states.
            Text(
                text = stringResource(id = R.string.label_battery_percent, status.percent),
                color = darkColorPalette.onSurface,
                style = MaterialTheme.typography.headlineMedium,
            )
        }
    }
}

@Composable private fun SyncProgress(
    syncProgress: KarooSyncProgress,
) {
    // The message is a string resource id taken from syncProgress.text, centered for multi-line
    // text.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            Text(
                text = stringResource(id = syncProgress.text),
                textAlign = TextAlign.Center,
                color = darkColorPalette.onSurface,
                style = MaterialTheme.typography.labelSmall,
            )
            if (syncProgress.error) {
                // On error, a smaller gap is followed by a cancel icon tinted with the error color
                // instead of the progress bar.
                Spacer(modifier = Modifier.height(4.dp))
                Icon(
                    modifier = Modifier.size(40.dp),
                    imageVector = Icons.Filled.Cancel,
                    contentDescription = null,
                    tint = darkColorPalette.error,
                )
            } else {
                Spacer(modifier = Modifier.height(8.dp))
                // The lambda is read when drawing, and the Material 3 indicator expects a fraction
                // from 0 to 1.
                LinearProgressIndicator(
                    progress = { syncProgress.progress },
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .height(5.dp),
                    strokeCap = StrokeCap.Round,
                )
            }
        },
    )
}

/**
 * The preview passes no battery or sync data, so it shows only the empty K2 container in both
 * themes.
 */
@DarkLightScreenPreview
@Composable private fun Preview() {
    PreviewTheme {
        KarooDeviceInfo(
            hardwareType = KarooHardwareType.K2,
            isConnected = true,
        )
    }
}

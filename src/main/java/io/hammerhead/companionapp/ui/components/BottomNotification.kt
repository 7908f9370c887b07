/*
 * Draws a rounded banner tinted by its status, with an optional leading icon and text that fills
 * the rest of the row, plus a preview stacking all three statuses.
 */
package io.hammerhead.companionapp.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.hammerhead.companionapp.ui.theme.DarkLightPreview
import io.hammerhead.companionapp.ui.theme.PreviewTheme
import io.hammerhead.companionapp.ui.theme.colorPalette

@Composable
fun BottomNotification(
    text: String,
    modifier: Modifier = Modifier,
    status: BottomNotificationStatus = BottomNotificationStatus.INFO,
    icon: @Composable ((Modifier) -> Unit)? = null,
) {
    // The status picks both the surface color and the content color from the theme palette, so
    // text and icon tint follow the status without extra parameters.
    val (backgroundColor, contentColor) = status.getColors(MaterialTheme.colorPalette)

    Surface(
        modifier,
        RoundedCornerShape(8.dp),
        backgroundColor,
        contentColor
    ) {
        Row(
            Modifier.padding(horizontal = 8.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon lambda receives a modifier that sizes it to 40dp and leaves 8dp before the
            // text; an icon that ignores the modifier loses that layout.
            icon?.also {
                it(Modifier.padding(end = 8.dp).size(40.dp))
            }
            // Weight 1 gives the text all the width left after the icon, so long messages wrap
            // inside the banner.
            Text(text, Modifier.weight(1f))
        }
    }
}

@Composable
@DarkLightPreview
private fun Preview() {
    PreviewTheme {
        // Shows the warning, info and error banners one above another so their colors can be
        // compared.
        Column {
            BottomNotification("Message I want to convey", status = BottomNotificationStatus.WARNING)
            BottomNotification("Message I want to convey", status = BottomNotificationStatus.INFO)
            BottomNotification("Message I want to convey", status = BottomNotificationStatus.ERROR)
        }
    }
}

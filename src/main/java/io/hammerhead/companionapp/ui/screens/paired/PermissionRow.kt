/*
 * Draws one settings row with a title, a muted description and a switch, and previews it off and
 * on. The row keeps no state of its own: the caller passes checked and receives each toggle
 * through onChange, so the caller must store the new value and pass it back for the switch to
 * move.
 */
package io.hammerhead.companionapp.ui.screens.paired

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.hammerhead.companionapp.ui.theme.DarkLightPreview
import io.hammerhead.companionapp.ui.theme.PreviewTheme
import io.hammerhead.companionapp.ui.theme.colorPalette

@Composable
fun PermissionRow(
    title: String,
    description: String,
    checked: Boolean,
    onChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp, horizontal = 24.dp)
    ) {
        // weight(1f) gives the text column all the width the switch leaves, so long descriptions
        // wrap instead of pushing the switch off the row, and the end padding keeps text and
        // switch apart.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp)
        ) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            Text(
                description,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorPalette.onSurfaceVariant
            )
        }
        Switch(
            checked = checked,
            onCheckedChange = onChange
        )
    }
}

/**
 * Both previews pass a no-op onChange, so tapping the switch in a preview never changes it.
 */
@DarkLightPreview
@Composable
private fun PreviewDisabled() = PreviewTheme {
    PermissionRow("Title", "Description", false, {})
}

@DarkLightPreview
@Composable
private fun PreviewEnabled() = PreviewTheme {
    PermissionRow("Title", "Description", true, {})
}

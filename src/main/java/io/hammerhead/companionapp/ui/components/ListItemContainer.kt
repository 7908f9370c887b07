package io.hammerhead.companionapp.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.hammerhead.companionapp.ui.theme.colorPalette

/**
 * Shows an optional upper-cased label above the content, followed by a gap.
 * 
 * @param label The optional label to display above the content
 * @param content The content to show below the label
 */
@Composable
fun ColumnScope.ListItemContainer(
    label: String? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // A null label skips the Text and its padding entirely; an empty string still renders an empty
    // padded row.
    if (label != null) {
        Text(
            modifier = Modifier.padding(start = 16.dp, bottom = 6.dp),
            text = label.uppercase(),
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorPalette.onSurfaceVariant
        )
    }
    content()
    // The 24dp gap follows every container, labelled or not, so stacked containers stay evenly
    // spaced.
    Spacer(modifier = Modifier.height(24.dp))
}

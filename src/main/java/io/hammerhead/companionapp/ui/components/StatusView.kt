/*
 * Two private views back StatusView: a colored connection label, and an outlined button with the
 * Karoo icon and the app name.
 */
package io.hammerhead.companionapp.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.ui.theme.colorPalette

/**
 * The state of a Karoo: for the active one whether it is connected, for another a button that
 * makes it the active one through [onClick].
 */
@Composable
fun StatusView(connected: Boolean, active: Boolean, onClick: () -> Unit) {
    // connected is ignored when active is false; the button shows instead.
    if (active) {
        ConnectedView(connected)
    } else {
        SwitchButton(onClick)
    }
}

@Composable
private fun SwitchButton(onClick: () -> Unit) {
    OutlinedButton(onClick = onClick) {
        // A null content description marks the icon as decorative, and the text beside it carries
        // the label.
        Icon(painterResource(R.drawable.ic_khc_karoo), null, Modifier.padding(end = 8.dp).size(18.dp))
        Text(stringResource(R.string.app_name))
    }
}

@Composable
private fun ConnectedView(connected: Boolean) {
    // Text and color both switch on connected: the success color when connected, onSurfaceVariant
    // otherwise.
    Text(
        text = stringResource(if (connected) R.string.label_connected else R.string.label_not_connected),
        color = if (connected) MaterialTheme.colorPalette.success else MaterialTheme.colorPalette.onSurfaceVariant,
    )
}

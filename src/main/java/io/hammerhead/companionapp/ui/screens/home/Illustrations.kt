package io.hammerhead.companionapp.ui.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import io.hammerhead.companionapp.ui.theme.colorPalette

// Placeholder art: one solid shape each, with a word where it is the only content of a button.

/** The picture of the "add a Karoo" button of the empty home screen. */
@Composable
fun IllustrationNewKarooSVG(modifier: Modifier = Modifier) {
    Box(
        modifier.size(96.dp).clip(RoundedCornerShape(16.dp)).background(MaterialTheme.colorPalette.primary),
        contentAlignment = Alignment.Center,
    ) {
        Text("+ Karoo", color = MaterialTheme.colorPalette.onPrimary)
    }
}

/** The warning sign of the "Bluetooth is off" banner. */
@Composable
fun IllustrationWarningColorSVG(modifier: Modifier = Modifier) {
    Box(modifier.size(40.dp).clip(CircleShape).background(MaterialTheme.colorPalette.warningContainer))
}

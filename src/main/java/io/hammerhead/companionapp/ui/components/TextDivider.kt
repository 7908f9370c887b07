/*
 * Draws a centered label between two rules in a vertically centered row.
 */
package io.hammerhead.companionapp.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.hammerhead.companionapp.ui.theme.colorPalette

/**
 * A horizontal rule with [text] in its middle, e.g. "Or" between two ways to sign in.
 */
@Composable
fun TextDivider(text: String, modifier: Modifier = Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // Equal weights split the width left after the text evenly, so the text stays centered.
        // For example, a 300dp row with 44dp of text plus 16dp of padding gives each rule 120dp.
        HorizontalDivider(Modifier.weight(1f))
        Text(text, Modifier.padding(horizontal = 8.dp), color = MaterialTheme.colorPalette.onSurfaceVariant)
        HorizontalDivider(Modifier.weight(1f))
    }
}

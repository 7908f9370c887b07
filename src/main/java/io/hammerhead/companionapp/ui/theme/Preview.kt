/*
 * Renders a swatch sheet for a ColorPalette, in which each block prints a role's label in its
 * paired content color over its background color so that contrast pairs can be compared by eye.
 * PreviewLightTheme and PreviewDarkTheme each pass one palette into PreviewTheme. PreviewTheme
 * stacks a roles row, a status row and two surface rows with 8dp gaps between them. ColorRow and
 * ColorColumn divide the width into equal weighted columns. ColorBlock has two receiver overloads,
 * so the same call fills the column width inside a Column but takes an equal weighted share inside
 * a plain Row.
 */
package io.hammerhead.companionapp.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

@Composable
private fun PreviewLightTheme() {
    PreviewTheme(lightColorPalette)
}
@Composable
private fun PreviewDarkTheme() {
    PreviewTheme(darkColorPalette)
}
@Composable
private fun PreviewTheme(
    theme: ColorPalette
) {
    // Each ColorColumn below stacks a main role above its container pair, and every column carries
    // weight 1f, so the four columns in a row split the width equally.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // --- Roles ---
        ColorRow {
            ColorColumn {
                ColorBlock("on surface", theme.surface, theme.onSurface)
                ColorBlock("on surface variant", theme.surface, theme.onSurfaceVariant)
            }
            ColorColumn {
                ColorBlock("primary", theme.primary, theme.onPrimary)
                ColorBlock("container", theme.primaryContainer, theme.onPrimaryContainer)
            }
            ColorColumn {
                ColorBlock("secondary", theme.secondary, theme.onSecondary)
                ColorBlock("container", theme.secondaryContainer, theme.onSecondaryContainer)
            }
            ColorColumn {
                ColorBlock("tertiary", theme.tertiary, theme.onTertiary)
                ColorBlock("container", theme.tertiaryContainer, theme.onTertiaryContainer)
            }
        }

        // --- Status ---
        ColorRow {
            ColorColumn {
                ColorBlock("info", theme.info, theme.onInfo)
                ColorBlock("container", theme.infoContainer, theme.onInfoContainer)
            }
            ColorColumn {
                ColorBlock("success", theme.success, theme.onSuccess)
                ColorBlock("container", theme.successContainer, theme.onSuccessContainer)
            }
            ColorColumn {
                ColorBlock("warning", theme.warning, theme.onWarning)
                ColorBlock("container", theme.warningContainer, theme.onWarningContainer)
            }
            ColorColumn {
                ColorBlock("error", theme.error, theme.onError)
                ColorBlock("container", theme.errorContainer, theme.onErrorContainer)
            }
        }

        // --- Surfaces ---
        Row {
            // Inside a plain Row, the RowScope overload of ColorBlock is chosen, so each of these
            // three blocks gets a third of the width; all surfaces are labelled with onSurface.
            ColorBlock("surface dim", theme.surfaceDim, theme.onSurface)
            ColorBlock("surface", theme.surface, theme.onSurface)
            ColorBlock("surface bright", theme.surfaceBright, theme.onSurface)
        }
        Row {
            // Here there are five weighted blocks, so each gets a fifth of the row's width.
            ColorBlock("container lowest", theme.surfaceContainerLowest, theme.onSurface)
            ColorBlock("container low", theme.surfaceContainerLow, theme.onSurface)
            ColorBlock("container", theme.surfaceContainer, theme.onSurface)
            ColorBlock("container high", theme.surfaceContainerHigh, theme.onSurface)
            ColorBlock("container highest", theme.surfaceContainerHighest, theme.onSurface)
        }
    }
}

@Composable
private fun ColorRow(content: @Composable RowScope.() -> Unit) {
    // With four columns, the 3 × 8dp of gaps is removed first and the remaining width is shared
    // out by weight.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
        content = content
    )
}
@Composable
private fun RowScope.ColorColumn(content: @Composable ColumnScope.() -> Unit) {
    // The function is a RowScope extension because Modifier.weight is only available inside a Row.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content
    )
}
@Composable
private fun ColumnScope.ColorBlock(text: String, background: Color, contentColor: Color) {
    // The background is applied before the padding so the color also fills the padded area.
    // minLines = 2 keeps blocks the same height whether or not a label wraps.
    Text(text,
        modifier = Modifier
            .background(background, RectangleShape)
            .fillMaxWidth(1f)
            .padding(8.dp),
        color = contentColor,
        minLines = 2,
    )
}
@Composable
private fun RowScope.ColorBlock(text: String, background: Color, contentColor: Color) {
    // This overload uses weight instead of fillMaxWidth, because fillMaxWidth inside a Row would
    // let the first block claim the whole width.
    Text(text,
        modifier = Modifier
            .background(background, RectangleShape)
            .weight(1f)
            .padding(8.dp),
        color = contentColor,
        minLines = 2,
    )
}

/*
 * Builds a full-screen Compose layout with a title, a subtitle, a stretching content area and a
 * bottom column of buttons, plus the button composables used in it. The content Box takes weight
 * 1f, so it absorbs all leftover height and pushes the button column to the bottom of the screen
 * however small the content is. The subtitle Text is always emitted, so even the empty default
 * keeps at least its 8dp vertical padding. BigButton and BigOutlineButton both fill the width at
 * the theme's buttonHeight, so stacked buttons line up, and surfaceButtonColors is an alternative
 * color set for BigButton's colors parameter.
 */
package io.hammerhead.companionapp.ui.layouts

import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.hammerhead.companionapp.ui.theme.DarkLightScreenPreview
import io.hammerhead.companionapp.ui.theme.PreviewTheme
import io.hammerhead.companionapp.ui.theme.TextStyles
import io.hammerhead.companionapp.ui.theme.buttonHeight
import io.hammerhead.companionapp.ui.theme.buttonIconSize
import io.hammerhead.companionapp.ui.theme.colorPalette
import io.hammerhead.companionapp.ui.theme.defaultPadding
import io.hammerhead.companionapp.ui.theme.screenPadding

/*
 Button action layout
 - Title
 - Optional subtitle (defaults to empty to reserve space for UI alignment)
 - Contents are placed in a box below the subtitle
 - Buttons are placed in a column below the contents
 */

@Composable
internal fun FullScreenButtonLayout(
    title: String,
    subtitle: String = "",
    buttonsContent: @Composable ColumnScope.() -> Unit,
    content: @Composable BoxScope.() -> Unit,
) = Surface {
    // fillMaxSize gives the column a bounded height for the weighted Box to divide, and
    // systemBarsPadding keeps every child clear of the status and navigation bars.
    Column(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
    ) {
        // The title has no bottom padding because the subtitle's 8dp top padding provides the gap
        // between them.
        Text(
            text = title,
            modifier = Modifier.padding(
                start = screenPadding,
                top = screenPadding,
                end = screenPadding,
            ),
            textAlign = TextAlign.Center,
            style = TextStyles.title1Emphasized,
        )
        Text(
            text = subtitle,
            modifier = Modifier.padding(
                horizontal = screenPadding,
                vertical = 8.dp,
            ),
            color = MaterialTheme.colorPalette.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        // weight(1f) makes the Box take only the height left after the title, subtitle and buttons
        // are measured, and focusGroup makes focus traversal treat the content's focusable
        // children as one group.
        Box(
            modifier = Modifier
                .padding(32.dp)
                .fillMaxWidth()
                .weight(1f)
                .focusGroup(),
        ) {
            content()
        }
        // Buttons are stacked in the order buttonsContent emits them, with defaultPadding around
        // the whole group rather than between items.
        Column(
            modifier = Modifier.padding(defaultPadding),
            verticalArrangement = Arrangement.Bottom,
        ) {
            buttonsContent()
        }
    }
}

@DarkLightScreenPreview
@Composable
private fun Preview() {
    PreviewTheme {
        FullScreenButtonLayout(
            title = "Fixed content page",
            subtitle = "Subtitle text",
            buttonsContent = {
                BigButton(
                    text = "Button 1",
                    onClick = {},
                )
                BigOutlineButton(
                    text = "Button 2",
                    onClick = {},
                )
            },
            content = {
                Text(text = "Content text")
            },
        )
    }
}

/**
 * A button color pair on the raised surface container, meant to be passed as BigButton's colors
 * for a less prominent action.
 */
@Composable
internal fun surfaceButtonColors() = ButtonDefaults.buttonColors(
    containerColor = MaterialTheme.colorPalette.surfaceContainerHigh,
    contentColor = MaterialTheme.colorPalette.onSurface,
)

@Composable
internal fun BigButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: Painter? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
) {
    // The caller's modifier comes first, so the width and fixed buttonHeight are applied after
    // anything it adds.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(buttonHeight),
        enabled = enabled,
        colors = colors,
        content = {
            if (icon != null) {
                // contentDescription is null because the text label that follows already names the
                // action, and the 2dp top padding shifts the icon down slightly against the label.
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .size(buttonIconSize),
                )
                // The 8dp gap is added only together with the icon, so text-only buttons carry no
                // leading space.
                Spacer(Modifier.width(8.dp))
            }
            Text(
                text,
                lineHeight = 100.sp,
                style = MaterialTheme.typography.labelLarge,
            )
        },
    )
}

// Same as BigButton but with outline
@Composable
internal fun BigOutlineButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The content color uses the theme's outline color, so the label matches the border instead of
    // the default primary tint.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(buttonHeight),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = MaterialTheme.colorScheme.outline,
        ),
        content = {
            Text(
                text = text,
            )
        },
    )
}

/**
 * Unlike the big buttons, this one does not fill the width, so it is only as wide as its centered
 * text and the link color marks it as a secondary action.
 */
@Composable
internal fun BlueTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) = TextButton(
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    colors = ButtonDefaults.textButtonColors(
        contentColor = MaterialTheme.colorPalette.link,
    ),
    content = {
        Text(
            text,
            textAlign = TextAlign.Center,
        )
    },
)

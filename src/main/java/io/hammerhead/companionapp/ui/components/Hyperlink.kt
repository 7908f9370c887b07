package io.hammerhead.companionapp.ui.components

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

/**
 * Tag for the annotation that carries the url; the click handler looks up annotations under this
 * same string.
 */
private const val TAG: String = "URL"

/**
 * Renders underlined clickable text that opens [url] through the current
 * [LocalUriHandler] when it is clicked.
 *
 * @param text the text to display
 * @param url the url
 * @param modifier the [Modifier] for this text
 * @param color [Color] to apply to the text. If [Color.Unspecified], and [style] has a [Color] set,
 * that color will be used. If this is also [Color.Unspecified], [LocalContentColor] will be used
 * @param style the style to be applied to this text
 */
@Composable
fun Hyperlink(
    text: String,
    url: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = TextStyle.Default
) {
    // Read during composition because the onClick lambda is not composable and cannot read
    // CompositionLocals.
    val uriHandler = LocalUriHandler.current
    val str: AnnotatedString = buildAnnotatedString {
        // The annotation spans the whole text, so a click at any offset finds the url.
        pushStringAnnotation(tag = TAG, annotation = url)
        withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
            append(text)
        }
        pop()
    }
    // Explicit color wins, then the style's color, then LocalContentColor.
    val textColor = color.takeOrElse {
        style.color.takeOrElse { LocalContentColor.current }
    }
    ClickableText(
        text = str,
        modifier = modifier,
        style = style.copy(color = textColor),
        onClick = { offset ->
            str.getStringAnnotations(TAG, offset, offset)
                .firstOrNull()?.let {
                    uriHandler.openUri(it.item)
                }
        }
    )
}

/*
 * Draws a device frame image for the given hardware type and fits the caller's content inside its
 * screen area. KarooContainer picks a KarooMock entry from the hardware type, then passes that
 * entry's drawable and fractional insets to Overlay. Overlay measures the image first, then sizes
 * and positions the content relative to the image. Two previews render one frame per hardware
 * type.
 */
package io.hammerhead.companionapp.ui.screens.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import io.hammerhead.companionapp.ble.models.KarooHardwareType
import io.hammerhead.companionapp.ui.theme.PreviewTheme
import kotlin.math.roundToInt

@Composable
fun KarooContainer(
    hardwareType: KarooHardwareType,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The when is used as an expression, so it must cover every hardware type; adding an enum
    // value breaks compilation until it is mapped here.
    val mock = when (hardwareType) {
        KarooHardwareType.K24 -> KarooMock.K24
        KarooHardwareType.K2 -> KarooMock.K2
    }
    // The image must stay first in this content block, because Overlay treats its first child as
    // the frame and every later child as the content drawn inside it.
    Overlay(
        modifier = modifier,
        horizontalPadding = mock.horizontalPadding,
        verticalPadding = mock.verticalPadding,
        verticalOffset = mock.verticalOffset,
        content = {
            Image(
                painter = painterResource(mock.drawable),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
            content()
        },
    )
}

@Preview(widthDp = 380)
@Composable
private fun K24Preview() {
    PreviewTheme {
        KarooContainer(
            hardwareType = KarooHardwareType.K24,
            content = { Text("Content Here!") },
        )
    }
}

@Preview(widthDp = 380)
@Composable
private fun K2Preview() {
    PreviewTheme {
        KarooContainer(
            hardwareType = KarooHardwareType.K2,
            content = { Text("Content Here!") },
        )
    }
}

/**
 * Custom layout that keeps every [Composable] after the first within the bounds of the first one,
 * inset by [horizontalPadding] and [verticalPadding] and shifted down by [verticalOffset], all given
 * as fractions of the first [Composable]'s size.
 */
@Composable
private fun Overlay(
    modifier: Modifier = Modifier,
    horizontalPadding: Float = 0f,
    verticalPadding: Float = 0f,
    verticalOffset: Float = 0f,
    alignment: Alignment = Alignment.TopCenter,
    content: @Composable () -> Unit,
) {
    // Example: for a 400x800 image with horizontalPadding 0.1, verticalPadding 0.05 and
    // verticalOffset 0.02, the content gets at most 320x720 and is placed 40 px right and 56 px
    // down from the image's aligned position.
    Layout(
        modifier = modifier,
        content = content,
        measurePolicy = { measurables, constraints ->
            val primary = measurables[0].measure(constraints.copy(minWidth = 0, minHeight = 0))
            val secondaryConstraints = Constraints(
                maxWidth = (primary.width * (1 - (horizontalPadding * 2))).roundToInt(),
                maxHeight = (primary.height * (1 - (verticalPadding * 2))).roundToInt(),
            )
            val primarySize = IntSize(primary.width, primary.height)
            val constraintSize = constraints.let { IntSize(it.maxWidth, it.maxHeight) }
            val alignedOffset = alignment.align(primarySize, constraintSize, layoutDirection)
            val secondaryPlaceables = measurables.drop(1).map { it.measure(secondaryConstraints) }
            val secondaryOffset = IntOffset(
                (primary.width * horizontalPadding).roundToInt(),
                (primary.height * (verticalPadding + verticalOffset)).roundToInt(),
            )
            val combinedOffset =
                alignedOffset + secondaryOffset
            layout(constraints.maxWidth, constraints.maxHeight) {
                primary.placeRelative(alignedOffset)
                // All secondary children share one offset, so several of them stack on top of each
                // other rather than flowing.
                secondaryPlaceables.forEach { secondary ->
                    secondary.placeRelative(combinedOffset)
                }
            }
        },
    )
}

/*
 * Draws a "Live tracking" button that passes its link to onClick when tapped, and while enabled
 * adds a pulsing ring behind it. An infinite transition drives progress from 0 to 1 in repeating
 * 1.5 s cycles. A local helper turns that progress into the ring's scale and alpha, so the ring
 * grows and fades, then starts over.
 */
package io.hammerhead.companionapp.ui.screens.home

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import io.hammerhead.companionapp.ui.theme.DarkLightScreenPreview
import io.hammerhead.companionapp.ui.theme.HammerheadTheme
import io.hammerhead.companionapp.ui.theme.colorPalette

@Composable
fun LiveTrackingButton(
    modifier: Modifier = Modifier,
    link: String,
    enabled: Boolean,
    onClick: (String) -> Unit
) {
    val pulsingTransition = rememberInfiniteTransition(label = "pulsing-transition")
    // Restart mode jumps back to 0 after reaching 1 rather than reversing, so each pulse begins
    // small and opaque again.
    val progress by pulsingTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1500, delayMillis = 10),
            repeatMode = RepeatMode.Restart
        ),
        label = "pulsing"
    )

    // Interpolates linearly from start to end by the current pulse progress
    fun animateBetween(start: Float, end: Float): Float = (1f - progress) * start + progress * end

    Box(modifier = modifier) {
        if (enabled) {
            // At progress 0.5 the ring is scaled by 1.2 with alpha 0.5, and at 1 it reaches 1.4
            // and is fully transparent. matchParentSize follows the button's size without changing
            // how the Box is measured.
            Box(modifier = Modifier
                .scale(animateBetween(1f, 1.4f))
                .alpha(animateBetween(1f, 0f))
                .matchParentSize()
                .padding(vertical = 4.dp)
            ) {
                // RoundedCornerShape(50) gives a pill outline, and only the border shows because
                // the fill is transparent.
                Surface(
                    modifier = Modifier.matchParentSize(),
                    shape = RoundedCornerShape(50),
                    color = Color.Transparent,
                    border = BorderStroke(1.dp, MaterialTheme.colorPalette.success)
                ) { }
            }
        }

        // Declared after the ring, so it draws on top. Since enabled is not passed, it is
        // clickable in both states.
        Button(
            onClick = { onClick(link) },
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.surface,
                contentColor = MaterialTheme.colorScheme.onSurface
            )
        ) {
            Text("Live tracking")
        }
    }

}


@DarkLightScreenPreview
@Composable
private fun Preview() {
    HammerheadTheme {
        // Previews the disabled state, so no ring is drawn.
        LiveTrackingButton(link = "" , enabled = false) {  }
    }
}

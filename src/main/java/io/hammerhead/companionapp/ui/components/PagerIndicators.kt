/*
 * Draws a row of small circular page dots at the bottom center of a Box, reading the page count
 * and current page from a PagerState. The current page's dot is drawn at full opacity and the rest
 * at half alpha. A preview shows a three-page state.
 */
package io.hammerhead.companionapp.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import io.hammerhead.companionapp.ui.theme.DarkLightPreview
import io.hammerhead.companionapp.ui.theme.PreviewTheme
import io.hammerhead.companionapp.ui.theme.colorPalette

/**
 * Needs a BoxScope because the row uses align, and reading currentPage during composition makes
 * the dots recompose when the page changes.
 */
@Composable
fun BoxScope.PagerIndicators(
    state: PagerState
) {
    // With a pageCount of one or zero, nothing is drawn at all.
    if (state.pageCount > 1) {
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each page gets one 8dp dot with 4dp padding on each side, and clip comes before
            // background so the fill is circular. With 3 pages and currentPage 1, only the middle
            // dot is opaque.
            repeat(state.pageCount) { index ->
                Box(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .clip(CircleShape)
                        .background(
                            color = if (state.currentPage == index) 
                                MaterialTheme.colorPalette.onSurface
                            else 
                                MaterialTheme.colorPalette.onSurface.copy(alpha = 0.5f)
                        )
                        .size(8.dp)
                )
            }
        }
    }
}

@DarkLightPreview
@Composable
private fun PreviewIndicators() {
    PreviewTheme {
        // Fixed three-page state, so three dots appear with the first one highlighted.
        val pagerState = rememberPagerState(initialPage = 0, pageCount = {3})
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
        ) {
            PagerIndicators(
                state = pagerState
            )
        }
    }
}

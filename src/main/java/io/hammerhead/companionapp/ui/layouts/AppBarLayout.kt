/*
 * Draws a full-width bar in the palette's surfaceContainerLow color. A Column, padded clear of the
 * status bar and any display cutout, holds a back-button Row and then the caller's content. The
 * back button appears only when onBack is non-null, and it uses the shared backIcon lambda.
 */
package io.hammerhead.companionapp.ui.layouts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.hammerhead.companionapp.ui.theme.colorPalette

/**
 * App bar with an optional back button row above the given content.
 */
@Composable
fun AppBarLayout(
    onBack: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Surface(
        color = MaterialTheme.colorPalette.surfaceContainerLow,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .windowInsetsPadding(WindowInsets.displayCutout),
        ) {
            // The Row is emitted even when onBack is null, so its vertical padding still adds
            // 16.dp of height above the content.
            Row(
                modifier = Modifier
                    .padding(horizontal = 2.dp, vertical = 8.dp)
            ) {
                if (onBack != null) {
                    IconButton(
                        onClick = onBack,
                        content = AppBarLayoutSingletons.backIcon,
                    )
                }
            }
            // Runs in this Column's scope, so the caller's children stack below the back-button
            // row.
            content()
        }
    }
}

/*
 * Wraps the Material modal bottom sheet so that it fills the screen height and handles the
 * safe-drawing insets itself. The sheet's own window insets are zeroed. The top inset instead pads
 * the drag handle, and the bottom inset becomes a spacer after the caller's content.
 */
package io.hammerhead.companionapp.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import io.hammerhead.companionapp.ui.theme.colorPalette

/**
 * Only the top and bottom values of contentPadding are read, so any start or end padding passed in
 * has no effect; the default state skips the partially expanded position.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheet(
    onDismiss: () -> Unit,
    backgroundColor: Color = MaterialTheme.colorPalette.surfaceContainerLow,
    contentPadding: PaddingValues = WindowInsets.safeDrawing.asPaddingValues(),
    sheetState: SheetState = rememberModalBottomSheetState(true),
    content: @Composable ColumnScope.() -> Unit,
) {
    // onDismiss is handed to the sheet as its dismiss request callback; the caller still decides
    // whether to stop showing the sheet.
    ModalBottomSheet(
        onDismiss,
        Modifier.fillMaxHeight(),
        sheetState = sheetState,
        containerColor = backgroundColor,
        dragHandle = {
            BottomSheetDefaults.DragHandle(Modifier.padding(top = contentPadding.calculateTopPadding()))
        },
        // Insets are applied through contentPadding instead
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        // Content runs in the sheet's column scope, so callers can use column modifiers such as
        // weight.
        content()
        // Keeps the last content clear of the bottom safe-drawing area, which the zeroed window
        // insets would otherwise leave uncovered.
        Spacer(Modifier.height(contentPadding.calculateBottomPadding()))
    }
}

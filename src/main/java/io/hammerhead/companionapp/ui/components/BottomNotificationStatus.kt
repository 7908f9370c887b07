package io.hammerhead.companionapp.ui.components

import androidx.compose.ui.graphics.Color

import io.hammerhead.companionapp.ui.theme.ColorPalette

enum class BottomNotificationStatus {
    INFO,
    WARNING,
    ERROR;

    /** Returns the container color and the content color for this status. */
    fun getColors(palette: ColorPalette): Pair<Color, Color> = when (this) {
        INFO -> palette.infoContainer to palette.onInfoContainer
        WARNING -> palette.warningContainer to palette.onWarningContainer
        ERROR -> palette.errorContainer to palette.onErrorContainer
    }
}

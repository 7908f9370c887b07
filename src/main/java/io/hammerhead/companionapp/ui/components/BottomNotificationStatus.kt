package io.hammerhead.companionapp.ui.components

import androidx.compose.ui.graphics.Color

import io.hammerhead.companionapp.ui.theme.ColorPalette

enum class BottomNotificationStatus {
    INFO,
    WARNING,
    ERROR;

    /** Returns the container color and the content color for this status. */
    fun getColors(it: ColorPalette): Pair<Color, Color> = when (this) {
        INFO -> it.infoContainer to it.onInfoContainer
        WARNING -> it.warningContainer to it.onWarningContainer
        ERROR -> it.errorContainer to it.onErrorContainer
    }
}

/*
 * Holds the app's colours in one object: a Material ColorScheme plus extra roles for error
 * variants, info, success, warning and links, all passed in through the constructor. The getters
 * below forward to colorScheme and store nothing themselves. Callers can write palette.primary
 * instead of palette.colorScheme.primary. @Immutable tells Compose that an instance does not
 * change after it is built.
 */
package io.hammerhead.companionapp.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The app's colors: the Material [colorScheme] and the roles it lacks (status colors, links).
 */
@Immutable
class ColorPalette(
    val colorScheme: ColorScheme,
    val onErrorContainerVariant: Color,
    val errorSecondary: Color,
    val info: Color,
    val onInfo: Color,
    val infoContainer: Color,
    val onInfoContainer: Color,
    val success: Color,
    val onSuccess: Color,
    val successContainer: Color,
    val onSuccessContainer: Color,
    val warning: Color,
    val onWarning: Color,
    val warningContainer: Color,
    val onWarningContainer: Color,
    val link: Color,
) {
    /**
     * These getters are computed on each read, not stored, so they always match colorScheme. A
     * scheme role not listed here, such as outline, must be read through colorScheme directly.
     */
    val primary get() = colorScheme.primary
    val onPrimary get() = colorScheme.onPrimary
    val primaryContainer get() = colorScheme.primaryContainer
    val onPrimaryContainer get() = colorScheme.onPrimaryContainer
    val secondary get() = colorScheme.secondary
    val onSecondary get() = colorScheme.onSecondary
    val secondaryContainer get() = colorScheme.secondaryContainer
    val onSecondaryContainer get() = colorScheme.onSecondaryContainer
    val tertiary get() = colorScheme.tertiary
    val onTertiary get() = colorScheme.onTertiary
    val tertiaryContainer get() = colorScheme.tertiaryContainer
    val onTertiaryContainer get() = colorScheme.onTertiaryContainer
    val surface get() = colorScheme.surface
    val onSurface get() = colorScheme.onSurface
    val onSurfaceVariant get() = colorScheme.onSurfaceVariant
    /**
     * error is the scheme's own value, while errorSecondary and onErrorContainerVariant are
     * separate constructor values.
     */
    val error get() = colorScheme.error
    val onError get() = colorScheme.onError
    val errorContainer get() = colorScheme.errorContainer
    val onErrorContainer get() = colorScheme.onErrorContainer
    /**
     * ManageAccountScreen reads surfaceContainerHighest from MaterialTheme.colorScheme, not
     * through this getter.
     */
    val surfaceDim get() = colorScheme.surfaceDim
    val surfaceBright get() = colorScheme.surfaceBright
    val surfaceContainerLowest get() = colorScheme.surfaceContainerLowest
    val surfaceContainerLow get() = colorScheme.surfaceContainerLow
    val surfaceContainer get() = colorScheme.surfaceContainer
    val surfaceContainerHigh get() = colorScheme.surfaceContainerHigh
    val surfaceContainerHighest get() = colorScheme.surfaceContainerHighest
}

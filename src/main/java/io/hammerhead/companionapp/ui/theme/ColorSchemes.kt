package io.hammerhead.companionapp.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * These are set once during class initialisation, so every read returns the same instances
 * for as long as the class is loaded.
 */
val surfaceDark = ColorTokens.neutral04
val onSurfaceDark = ColorTokens.white
val surfaceLight = ColorTokens.white
val onSurfaceLight = ColorTokens.black
// surface and onSurface take this theme's surface pair, and inverseSurface and
// inverseOnSurface take the other theme's pair. outline repeats onSurfaceDark.
val darkColorScheme = ColorScheme(
    primary = ColorTokens.primary80,
    onPrimary = ColorTokens.primary20,
    primaryContainer = ColorTokens.primary30,
    onPrimaryContainer = ColorTokens.primary90,
    inversePrimary = ColorTokens.primary40,
    secondary = ColorTokens.secondary80,
    onSecondary = ColorTokens.secondary20,
    secondaryContainer = ColorTokens.secondary30,
    onSecondaryContainer = ColorTokens.secondary90,
    tertiary = ColorTokens.tertiary80,
    onTertiary = ColorTokens.tertiary20,
    tertiaryContainer = ColorTokens.tertiary30,
    onTertiaryContainer = ColorTokens.tertiary90,
    background = ColorTokens.black,
    onBackground = ColorTokens.white,
    surface = surfaceDark,
    onSurface = onSurfaceDark,
    surfaceVariant = ColorTokens.neutral20,
    onSurfaceVariant = ColorTokens.neutral90,
    surfaceTint = Color.Transparent,
    inverseSurface = surfaceLight,
    inverseOnSurface = onSurfaceLight,
    error = ColorTokens.error50,
    onError = ColorTokens.error20,
    errorContainer = ColorTokens.error30,
    onErrorContainer = ColorTokens.error90,
    outline = onSurfaceDark,
    outlineVariant = ColorTokens.neutralVariant30,
    scrim = ColorTokens.black,
    surfaceBright = ColorTokens.neutral20,
    surfaceContainer = ColorTokens.neutral04,
    surfaceContainerHigh = ColorTokens.neutral12,
    surfaceContainerHighest = ColorTokens.neutral17,
    surfaceContainerLow = ColorTokens.neutral22,
    surfaceContainerLowest = ColorTokens.neutral10,
    surfaceDim = ColorTokens.neutral04,
)
// This wraps the scheme built just above, so that scheme must be created first. The light
// palette differs only at positions 6 to 8 and at 12 and 14, e.g. green500 here against
// green600 there.
val darkColorPalette = ColorPalette(
    darkColorScheme,
    ColorTokens.neutral80,
    ColorTokens.error60,
    ColorTokens.unspecified,
    ColorTokens.unspecified,
    ColorTokens.neutral04,
    onSurfaceDark,
    ColorTokens.green500,
    ColorTokens.unspecified,
    ColorTokens.unspecified,
    ColorTokens.unspecified,
    ColorTokens.yellow400,
    ColorTokens.unspecified,
    ColorTokens.yellow400,
    ColorTokens.black,
    ColorTokens.blue,
)
// This mirrors the dark scheme. surfaceLight and onSurfaceLight are surface and onSurface, the
// dark pair is inverseSurface and inverseOnSurface, and onSurfaceLight is repeated as outline.
val lightColorScheme = ColorScheme(
    primary = ColorTokens.primary90,
    onPrimary = ColorTokens.primary20,
    primaryContainer = ColorTokens.primary90,
    onPrimaryContainer = ColorTokens.primary10,
    inversePrimary = ColorTokens.primary80,
    secondary = ColorTokens.secondary40,
    onSecondary = ColorTokens.white,
    secondaryContainer = ColorTokens.secondary90,
    onSecondaryContainer = ColorTokens.secondary10,
    tertiary = ColorTokens.tertiary40,
    onTertiary = ColorTokens.white,
    tertiaryContainer = ColorTokens.tertiary90,
    onTertiaryContainer = ColorTokens.tertiary10,
    background = ColorTokens.white,
    onBackground = ColorTokens.black,
    surface = surfaceLight,
    onSurface = onSurfaceLight,
    surfaceVariant = ColorTokens.neutral90,
    onSurfaceVariant = ColorTokens.neutral30,
    surfaceTint = Color.Transparent,
    inverseSurface = surfaceDark,
    inverseOnSurface = onSurfaceDark,
    error = ColorTokens.error40,
    onError = ColorTokens.white,
    errorContainer = ColorTokens.error30,
    onErrorContainer = ColorTokens.error90,
    outline = onSurfaceLight,
    outlineVariant = ColorTokens.neutralVariant80,
    scrim = ColorTokens.black,
    surfaceBright = ColorTokens.neutral98,
    surfaceContainer = ColorTokens.neutral80,
    surfaceContainerHigh = ColorTokens.neutral90,
    surfaceContainerHighest = ColorTokens.neutral90,
    surfaceContainerLow = ColorTokens.neutral85,
    surfaceContainerLowest = ColorTokens.neutral96,
    surfaceDim = ColorTokens.neutral96,
)
val lightColorPalette = ColorPalette(
    lightColorScheme,
    ColorTokens.neutral80,
    ColorTokens.error60,
    ColorTokens.unspecified,
    ColorTokens.unspecified,
    ColorTokens.neutral98,
    onSurfaceLight,
    ColorTokens.green600,
    ColorTokens.unspecified,
    ColorTokens.unspecified,
    ColorTokens.unspecified,
    ColorTokens.primary90,
    ColorTokens.unspecified,
    ColorTokens.primary90,
    ColorTokens.black,
    ColorTokens.blue,
)

/*
 * Supplies the app's Compose theme. HammerheadTheme picks a light or dark Material color scheme
 * together with a matching ColorPalette. It provides the palette through a composition local and
 * wraps the content in MaterialTheme. MaterialTheme.colorPalette reads that local, so it only
 * works inside HammerheadTheme; outside it, the default factory throws.
 */
package io.hammerhead.companionapp.ui.theme

import android.content.res.Configuration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration

/**
 * The default throws, so reading the palette without a provider fails at once instead of falling
 * back to some colors.
 */
private val LocalColorPalette = staticCompositionLocalOf { defaultColorPalette() }
val localColorPalette: ProvidableCompositionLocal<ColorPalette>
  get() = LocalColorPalette

/**
 * darkTheme defaults to the system night flag, masking uiMode so its other bits are ignored.
 */
@Composable
fun HammerheadTheme(
  darkTheme: Boolean =
    (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
  content: @Composable () -> Unit,
) {
  val colors = if (darkTheme) darkColorScheme else lightColorScheme
  val palette = if (darkTheme) darkColorPalette else lightColorPalette

  CompositionLocalProvider(
    LocalColorPalette provides palette,
  ) {
    MaterialTheme(
      colorScheme = colors,
      typography = Typography,
      content = content,
    )
  }
}

@Composable
fun PreviewTheme(content: @Composable () -> Unit) {
  HammerheadTheme(darkTheme = false) {
    Surface {
      content()
    }
  }
}

@Suppress("UnusedReceiverParameter")
val MaterialTheme.colorPalette: ColorPalette
  @Composable
  get() = localColorPalette.current

private fun defaultColorPalette(): ColorPalette {
  throw Exception("must provide LocalColorPalette")
}

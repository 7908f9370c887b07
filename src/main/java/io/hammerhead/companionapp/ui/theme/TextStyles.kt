/*
 * Holds the app's fixed text styles in one object. Roobert titles run from 34 sp down to 16 sp,
 * and IbmPlexSans body and caption styles run from 17 sp down to 11 sp, mostly as plain and
 * Emphasized pairs.
 */
package io.hammerhead.companionapp.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Type scale built once when the object is initialized. Each style is a val holding one shared
 * instance, so callers get the same object on every read.
 */
object TextStyles {
    // The same value is passed to every style below, so this one val sets letter
    // spacing for all of them.
    private val defaultLetterSpacing = (-0.4).sp
    // Every style names the same five arguments and leaves the rest at their defaults. An
    // Emphasized twin differs from its base only in weight. lineHeight is always larger than
    // fontSize, e.g. 34 and 41 here, and 11 and 13 for caption2.
    val largeTitle = TextStyle(fontSize = 34.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.Roobert, letterSpacing = defaultLetterSpacing, lineHeight = 41.sp)
    /**
     * The first three Emphasized twins, up to title2Emphasized, use Bold; from title3Emphasized
     * on, every Emphasized twin uses SemiBold instead.
     */
    val largeTitleEmphasized = TextStyle(fontSize = 34.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Roobert, letterSpacing = defaultLetterSpacing, lineHeight = 41.sp)
    /**
     * The line height here is 6 sp above the font size (28 to 34), the same gap as title2 and
     * title4; title3, body, callout, subheadline and footnote leave 5.
     */
    val title1 = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.Roobert, letterSpacing = defaultLetterSpacing, lineHeight = 34.sp)
    val title1Emphasized = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Roobert, letterSpacing = defaultLetterSpacing, lineHeight = 34.sp)
    val title2 = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.Roobert, letterSpacing = defaultLetterSpacing, lineHeight = 28.sp)
    val title2Emphasized = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Roobert, letterSpacing = defaultLetterSpacing, lineHeight = 28.sp)
    val title3 = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.Roobert, letterSpacing = defaultLetterSpacing, lineHeight = 25.sp)
    val title3Emphasized = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily.Roobert, letterSpacing = defaultLetterSpacing, lineHeight = 25.sp)
    /**
     * title4 is the last Roobert style. It shares 16 sp with callout but keeps a 22 sp line height
     * against callout's 21, so switching between them changes the height as well as the face.
     */
    val title4 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.Roobert, letterSpacing = defaultLetterSpacing, lineHeight = 22.sp)
    val title4Emphasized = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily.Roobert, letterSpacing = defaultLetterSpacing, lineHeight = 22.sp)
    /**
     * The IbmPlexSans styles start here at 17 sp, one step above title4, so body text is larger
     * than the smallest title.
     */
    val body = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.IbmPlexSans, letterSpacing = defaultLetterSpacing, lineHeight = 22.sp)
    val bodyEmphasized = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily.IbmPlexSans, letterSpacing = defaultLetterSpacing, lineHeight = 22.sp)
    val callout = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.IbmPlexSans, letterSpacing = defaultLetterSpacing, lineHeight = 21.sp)
    val calloutEmphasized = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily.IbmPlexSans, letterSpacing = defaultLetterSpacing, lineHeight = 21.sp)
    val subheadline = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.IbmPlexSans, letterSpacing = defaultLetterSpacing, lineHeight = 20.sp)
    val subheadlineEmphasized = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily.IbmPlexSans, letterSpacing = defaultLetterSpacing, lineHeight = 20.sp)
    val footnote = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.IbmPlexSans, letterSpacing = defaultLetterSpacing, lineHeight = 18.sp)
    val footnoteEmphasized = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily.IbmPlexSans, letterSpacing = defaultLetterSpacing, lineHeight = 18.sp)
    /**
     * captionLarge is the only style with Medium weight and the only one with no Emphasized twin.
     * At 14 sp it is larger than footnote (13) declared just above it, so the list is not strictly
     * ordered by size.
     */
    val captionLarge = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily.IbmPlexSans, letterSpacing = defaultLetterSpacing, lineHeight = 20.sp)
    /**
     * The shared -0.4 sp spacing is a fixed amount, not a share of the font size, so it tightens a
     * 12 sp caption relatively more than a 34 sp title.
     */
    val caption1 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.IbmPlexSans, letterSpacing = defaultLetterSpacing, lineHeight = 16.sp)
    val caption1Emphasized = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily.IbmPlexSans, letterSpacing = defaultLetterSpacing, lineHeight = 16.sp)
    /**
     * At 2 sp, the gap between font size and line height is the smallest of any style; caption1
     * leaves 4.
     */
    val caption2 = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.IbmPlexSans, letterSpacing = defaultLetterSpacing, lineHeight = 13.sp)
    val caption2Emphasized = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily.IbmPlexSans, letterSpacing = defaultLetterSpacing, lineHeight = 13.sp)
}

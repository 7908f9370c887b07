package io.hammerhead.companionapp.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import io.hammerhead.companionapp.R

/*
 * The families' font files are copies of DejaVu Sans (Roobert) and DejaVu Sans Condensed
 * (IbmPlexSans) from Debian's fonts-dejavu packages; a weight between two files takes the nearer one.
 */

val FontFamily.Companion.Roobert: FontFamily
    get() = roobert

val FontFamily.Companion.IbmPlexSans: FontFamily
    get() = ibmPlexSans

private val roobert = FontFamily(
    Font(R.font.roobert_regular, FontWeight.Normal),
    Font(R.font.roobert_bold, FontWeight.Bold),
)

private val ibmPlexSans = FontFamily(
    Font(R.font.ibm_plex_sans_regular, FontWeight.Normal),
    Font(R.font.ibm_plex_sans_bold, FontWeight.Bold),
)

/** Material's type scale, used by HammerheadTheme; labelLarge centres its glyphs in a tall line and trims the rest. */
val Typography = Typography().run {
    copy(
        labelLarge = labelLarge.copy(
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.Both),
        ),
    )
}

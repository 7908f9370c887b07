package io.hammerhead.companionapp.ui.theme

import androidx.compose.ui.unit.dp

/**
 * Must stay declared above defaultPadding, because Kotlin rejects an initializer that reads a
 * top-level property declared later in the same file.
 */
val screenPadding = 16.dp
/**
 * defaultPadding copies screenPadding, and bigTextButtonSpacing copies defaultPadding, so all
 * three are 16. Changing screenPadding moves them together.
 */
val defaultPadding = screenPadding
val buttonHeight = 50.dp
val bigButtonSpacing = 8.dp
val bigTextButtonSpacing = defaultPadding
val mockWidth = 300.dp
val buttonIconSize = 18.dp

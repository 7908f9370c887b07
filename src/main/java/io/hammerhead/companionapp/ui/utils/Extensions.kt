/*
 * Copies a plain String to the Compose clipboard as an AnnotatedString.
 */
package io.hammerhead.companionapp.ui.utils

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

fun ClipboardManager.setText(text: String) {
  setText(AnnotatedString(text))
}

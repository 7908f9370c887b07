/*
 * Stores the back-arrow icon as one reused composable lambda; its null contentDescription gives it
 * no spoken label.
 */
package io.hammerhead.companionapp.ui.layouts

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object AppBarLayoutSingletons {
  val backIcon: @Composable () -> Unit = {
      Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
  }
}

/*
 * Route entry for the SRAM auth step, which forwards both arguments unchanged to SramAuthScreen.
 */
package io.hammerhead.companionapp.ui.screens.sramauth

import androidx.compose.runtime.Composable

@Composable
public fun SramAuthRoute(
  tempToken: String,
  onBack: () -> Unit
) {
  SramAuthScreen(
    onBack = onBack,
    tempToken = tempToken
  )
}

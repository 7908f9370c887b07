/*
 * Thin route that passes the next-step callback straight to WelcomeScreen.
 */
package io.hammerhead.companionapp.ui.screens.signup

import androidx.compose.runtime.Composable

@Composable
fun WelcomeRoute(
  onNext: () -> Unit
) {
  WelcomeScreen(onNext)
}

/*
 * Exposes the current Env to Compose. WithEnv collects a Flow of Env as state and provides its
 * latest value through LocalEnv, so the content recomposes when the environment changes.
 */
package io.hammerhead.companionapp.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.staticCompositionLocalOf
import io.hammerhead.companionapp.data.models.Env
import kotlinx.coroutines.flow.Flow

val LocalEnv: ProvidableCompositionLocal<Env> = staticCompositionLocalOf { getDefaultEnv() }

private fun getDefaultEnv(): Env = Env.fromKey(null)

@Composable
fun WithEnv(envFlow: Flow<Env>, content: @Composable () -> Unit) {
  // Until the flow emits, Env.fromKey(null) is used, matching LocalEnv's default.
  val env by envFlow.collectAsState(Env.fromKey(null))

  CompositionLocalProvider(
    LocalEnv provides env,
  ) { content() }
}

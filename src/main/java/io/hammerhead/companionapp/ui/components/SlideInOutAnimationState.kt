/*
 * Pairs a key of any type with composable content to show for it.
 */
package io.hammerhead.companionapp.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable

data class SlideInOutAnimationState<T>(
    val key: T,
    @Stable val content: @Composable () -> Unit,
)

/*
 * Keeps one slide entry per recently shown state, each animating its own offset on a shared
 * transition. A new target adds an entry, and once the transition is idle, entries for other
 * states are dropped.
 */
package io.hammerhead.companionapp.ui.components

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Shows [content] for [targetState]; when the state changes, the old content slides out to the
 * left while the new one slides in from the right.
 */
@Composable
fun <T> CrossSlide(
    targetState: T,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = tween(),
    content: @Composable (T) -> Unit,
) {
    // Created once with the first state; later states are pushed by assigning targetState on each
    // composition.
    val transitionState = remember { MutableTransitionState(targetState) }
    transitionState.targetState = targetState
    val transition = rememberTransition(transitionState, label = "CrossSlide")
    val items = remember { mutableStateListOf<SlideInOutAnimationState<T>>() }

    // Entries are matched by equality, so a state equal to a shown one reuses its entry.
    if (items.none { it.key == targetState }) {
        items.add(
            SlideInOutAnimationState(targetState) {
                val slideKey = targetState
                // 0 is in place, 1 one width to the right, -1 one width to the left.
                val offset by transition.animateFloat({ animationSpec }, label = "offset") { state ->
                    when {
                        state == slideKey -> 0f
                        // Example from A to B: B's entry reads 1 while the state is A, then 0; A's
                        // entry reads 0, then -1.
                        slideKey == transition.targetState -> 1f
                        else -> -1f
                    }
                }
                Box(Modifier.graphicsLayer { translationX = offset * size.width }) {
                    content(slideKey)
                }
            }
        )
    } else if (transitionState.isIdle) {
        // Removal waits for idle so the outgoing entry finishes sliding out.
        items.removeAll { it.key != targetState }
    }

    Box(modifier) {
        // key keeps each entry's composition and animation state when the list shrinks.
        items.forEach { item ->
            key(item.key) { item.content() }
        }
    }
}

/*
 * Builds an enter transition that slides content horizontally over a 300 ms tween, starting one
 * full width to the left of its resting position. The start offset comes from
 * SlideInFromStartOffset.
 */
package app.product.listing

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * The scope argument is not read, so every call produces a new transition with the same duration
 * and offset.
 */
internal object SlideInFromStartTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): EnterTransition = slideInHorizontally(
        animationSpec = tween(
            durationMillis = 300,
        ),
        initialOffsetX = SlideInFromStartOffset,
    )
}

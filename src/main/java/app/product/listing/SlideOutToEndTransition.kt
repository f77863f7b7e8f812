/*
 * Builds an exit transition that slides content horizontally over a 300 ms tween until it sits one
 * full width to the right. The target offset comes from SlideOutToEndOffset.
 */
package app.product.listing

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * The scope argument is not read, so each call returns a new transition with identical settings.
 */
internal object SlideOutToEndTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): ExitTransition = slideOutHorizontally(
        animationSpec = tween(
            durationMillis = 300,
        ),
        targetOffsetX = SlideOutToEndOffset,
    )
}

/*
 * Animated content transform for a changing integer: a larger new value slides in from the right
 * while the old one leaves to the left, a smaller value reverses both directions, and both cases
 * also fade.
 */
package app.counter.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

/**
 * Equal values take the else branch; SizeTransform(clip = false) lets sliding content draw outside
 * the container while its size animates.
 */
val CounterTransition:
        AnimatedContentTransitionScope<Int>.() -> ContentTransform = {
    (if (initialState < targetState) {
        (slideInHorizontally(initialOffsetX = ToIntLambda)
                + fadeIn()) togetherWith
                (slideOutHorizontally(targetOffsetX = NegateIntLambda)
                        + fadeOut())
    } else {
        (slideInHorizontally(initialOffsetX = NegateIntAlt)
                + fadeIn()) togetherWith
                (slideOutHorizontally(targetOffsetX = ToIntLambdaAlt)
                        + fadeOut())
    }) using SizeTransform(clip = false)
}

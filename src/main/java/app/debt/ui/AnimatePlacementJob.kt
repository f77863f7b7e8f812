/*
 * Animates an offset toward the value held in a shared state, over a duration in milliseconds,
 * using PlacementEasing.
 */
package app.debt.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset

suspend fun animatePlacement(
    numerator: MutableState<IntOffset>,
    denominator: Int,
    activeTestDebts: Animatable<IntOffset, AnimationVector2D>
) {
    // The target is read once when the call is made, and the call suspends until the animation
    // ends or is cancelled.
    activeTestDebts.animateTo(
        numerator.value,
        tween(durationMillis = denominator, easing = PlacementEasing())
    )
}

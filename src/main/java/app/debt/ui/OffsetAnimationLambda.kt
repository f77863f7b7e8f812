/*
 * At each placement, computes how far the content must be shifted from its laid-out spot to sit at
 * its animated position, using state shared with OffsetComposedLambda.
 */
package app.debt.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Moves the content from its animated position towards the latest target offset. */
internal class OffsetAnimationLambda(
    val scope: CoroutineScope,
    val animatable: MutableState<Animatable<IntOffset, AnimationVector2D>?>,
    val targetOffsetState: MutableState<IntOffset>,
    val animationDuration: Int,
): Lambda<IntOffset>(1), (Density) -> IntOffset {
     override fun invoke(density: Density): IntOffset {
        val value1 = animatable.value ?:
        Animatable(targetOffsetState.value, IntOffset.VectorConverter).also {
            animatable.value = it
        }

        // A new animation starts only when the target has changed since the last one was started,
        // and animateTo interrupts any run still in progress.
        if (value1.targetValue != targetOffsetState.value) {
            scope.launch {
                value1.animateTo(targetOffsetState.value, tween(durationMillis = animationDuration))
            }
        }

        // The result is the animated position minus the target. For example, if the target jumps
        // from (0,100) to (0,200) while the animation is still at (0,100), this gives (0,-100),
        // which shrinks to zero as the animation finishes.
        return (animatable.value?.value?.minus(targetOffsetState.value)) ?: IntOffset.Zero
    }
}

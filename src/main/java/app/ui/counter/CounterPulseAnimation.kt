/*
 * Suspend lambda that pulses a shared scale Animatable once, shrinking it and then restoring it.
 */
package app.ui.counter

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

class CounterPulseAnimation(
    val scaleAnimatable: Animatable<Float, AnimationVector1D>,
    val duration: Int,
) : suspend CoroutineScope.() -> Unit {
    /**
     * animateTo suspends until its tween ends, so the two steps run in order, to 0.8 and then back
     * to 1, for about 2 × duration ms in total.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        scaleAnimatable.animateTo(
            targetValue = 0.8f,
            animationSpec = tween(duration)
        )
        scaleAnimatable.animateTo(
            targetValue = 1f,
            animationSpec = tween(duration)
        )
    }
}

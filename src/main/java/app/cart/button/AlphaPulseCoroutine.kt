/*
 * Suspends while it animates this value down to 0.8 and back to 1, 100 ms each way.
 */
package app.cart.button

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun Animatable<Float, AnimationVector1D>.AlphaPulseCoroutine() {
    animateTo(0.8f, animationSpec = tween(100))
    animateTo(1.0f, animationSpec = tween(100))
}

/*
 * Builds a composable modifier that animates content to each new position in its parent. onPlaced
 * records where layout put the content, and an offset driven by OffsetAnimationLambda slides it
 * there over the given duration.
 */
package app.debt.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.round

internal fun OffsetComposedLambda(
    duration: Int,
): @Composable Modifier.() -> Modifier = {
    val scope = rememberCoroutineScope()
    val targetOffsetState = remember { mutableStateOf(IntOffset.Zero) }
    val animatable = remember {
        // Left null until the offset lambda first runs and creates it; remember keeps it, the
        // target and the scope across recompositions, so an animation in progress continues.
        mutableStateOf<Animatable<IntOffset, AnimationVector2D>?>(null)
    }
    // Keeps the target offset in sync with where the content was placed.
    val onPlacedAction = remember {
        { coordinates: LayoutCoordinates ->
            targetOffsetState.value = coordinates.positionInParent().round()
        }
    }

    onPlaced(onPlacedAction).offset(OffsetAnimationLambda(scope, animatable, targetOffsetState, duration))
}

package placeholder.shimmer

import androidx.compose.runtime.Composable
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring

/**
 * Default fade transition spec of the placeholder: a spring with default parameters.
 */
public val PlaceholderFadeInSpec: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float> =
    { spring() }

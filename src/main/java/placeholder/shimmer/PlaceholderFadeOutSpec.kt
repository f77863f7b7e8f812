package placeholder.shimmer

import androidx.compose.runtime.Composable
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring

/**
 * Default fade transition spec of the content: a spring with default parameters.
 */
public val PlaceholderFadeOutSpec: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float> =
    { spring() }

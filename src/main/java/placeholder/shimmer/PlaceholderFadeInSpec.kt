package placeholder.shimmer

import androidx.compose.runtime.Composable
import y.f1_2
import y.m_2
import y.y0_2

/**
 * Default fade transition spec of the placeholder: a spring with default parameters.
 */
public val PlaceholderFadeInSpec: @Composable f1_2.b_2<Boolean>.() -> y0_2<Float> =
    { m_2.b(0f, null, 7) }

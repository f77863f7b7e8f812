/*
 * Wraps a given modifier in a composed placeholder, filling in a default color and shape before
 * handing all settings to PlaceholderFactory. Both defaults are read from composition locals, so
 * invoke must be called during composition; enabled is passed through as the factory's visible
 * flag.
 */
package placeholder.shimmer

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.compat.o2_2
import app.wrap.a1_2
import o0.m0_2
import o0.n5_2
import placeholdercore.PlaceholderFactory
import placeholdercore.PlaceholderHighlight
import y.d0_2
import y.f1_2

/**
 * Composed factory of a placeholder that falls back to the theme's color and shape
 * when none is given.
 */
public class PlaceholderModifier(
    private val color: Long,
    private val shape: a1_2?,
    private val placeholderState: PlaceholderHighlight,
    private val placeholderFadeTransitionSpec: @Composable f1_2.b_2<Boolean>.() -> d0_2<Float>,
    private val contentFadeTransitionSpec: @Composable f1_2.b_2<Boolean>.() -> d0_2<Float>,
    private val enabled: Boolean,
) {
    @Composable
    public operator fun invoke(modifier: Modifier): Modifier {
        // A local copy lets each call resolve a default without changing the stored property.
        var color = color
        // Unspecified color: content color at 10% alpha over the surface color
        if (color == Color.Unspecified) {
            val surface = m0_2.a_5.current.e()
            // Per channel the result is 0.1 × content + 0.9 × surface; for example, 0 over 1.0
            // gives 0.9.
            color = (m0_2.a(surface).copy(alpha = 0.1f)).compositeOver(surface)
        }

        // A null shape falls back to a composition-local value.
        return modifier
            .composed(
                inspectorInfo = o2_2.a_5,
                factory = PlaceholderFactory(
                    color = color,
                    shape = shape ?: n5_2.a_5.current.a,
                    placeholderState = placeholderState,
                    placeholderFadeTransitionSpec = placeholderFadeTransitionSpec,
                    contentFadeTransitionSpec = contentFadeTransitionSpec,
                    visible = enabled
                )
            )
    }
}

/*
 * Gives screens a few named colours: two fixed helpers, plus four getters that read the current
 * theme's colours at composition time.
 */
package app.wrap

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.sizes.LocalSuperColors

/** Colours screens use outside the theme's own groups: the current theme's text, background and placeholder. */
object ColorUtils {
    val transparent: Color = Color.Transparent

    fun withAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

    /**
     * Each getter is a read-only composable, so it can be read only inside composition and returns
     * the theme active there. textColor and toolbarContent give the same colour.
     */
    val textColor: Color
        @Composable @ReadOnlyComposable get() = LocalSuperColors.current.text.primary
    val toolbarContent: Color
        @Composable @ReadOnlyComposable get() = LocalSuperColors.current.text.primary
    val backgroundColor: Color
        @Composable @ReadOnlyComposable get() = LocalSuperColors.current.background.primary
    val placeholder: Color
        @Composable @ReadOnlyComposable get() = LocalSuperColors.current.background.secondary
}

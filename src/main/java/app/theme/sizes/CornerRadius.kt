package app.theme.sizes

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Defaults grow 8, 12, 24, 48 dp: 1.5x once, then doubling.
 */
data class CornerRadius(
    val extraSmall: Dp = 8.dp, //extraSmall
    val small: Dp = 12.dp, //small
    val medium: Dp = 24.dp, //medium
    val big: Dp = 48.dp, //big
) {
    // The same radii under the names other screens read.
    val base: Dp get() = extraSmall
    val sheet: Dp get() = medium
    val field: Dp get() = extraSmall
    val input: Dp get() = extraSmall
    val placeholder: Dp get() = extraSmall
    val regular: Dp get() = small
    val radius: Dp get() = small
    val card: Dp get() = small
    val banner: Dp get() = small
    val sectionRadius: Dp get() = small
    val large: Dp get() = big
    val listBottom: Dp get() = medium
    // The reservation form's info label.
    val label: Dp get() = small
    val chip: Dp get() = extraSmall
}

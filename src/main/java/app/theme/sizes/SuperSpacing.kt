package app.theme.sizes

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Each name carries its dp value, e.g. spacing_16 is 16 dp; keep them matching.
 */
data class SuperSpacing(
    val spacing_130: Dp = 130.dp,
    val spacing_64: Dp = 64.dp,
    val spacing_56: Dp = 56.dp,
    val spacing_48: Dp = 48.dp,
    val spacing_32: Dp = 32.dp,
    val spacing_24: Dp = 24.dp,
    val spacing_20: Dp = 20.dp,
    val spacing_18: Dp = 18.dp,
    val spacing_16: Dp = 16.dp,
    val spacing_12: Dp = 12.dp,
    val spacing_8: Dp = 8.dp,
    val spacing_6: Dp = 6.dp,
    val spacing_4: Dp = 4.dp,
) {
    // The scale under the names screens read: small 8, medium 16, large 24.
    val extraSmall: Dp get() = spacing_4
    val small: Dp get() = spacing_8
    val regular: Dp get() = spacing_12
    val medium: Dp get() = spacing_16
    val large: Dp get() = spacing_24
    val extraLarge: Dp get() = spacing_32
    val itemSpacing: Dp get() = spacing_8
    val section: Dp get() = spacing_24
    val contentPadding: Dp get() = spacing_16
    val horizontalPadding: Dp get() = spacing_16
    val horizontal: Dp get() = spacing_16
    val verticalPadding: Dp get() = spacing_8
}

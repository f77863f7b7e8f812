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
)

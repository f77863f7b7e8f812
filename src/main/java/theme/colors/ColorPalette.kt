/*
 * Holds seven color slots, c_10 through c_70, that all default to brandShade108, so a ColorPalette
 * built with no arguments shows one uniform color.
 */
package theme.colors

import androidx.compose.ui.graphics.Color


data class ColorPalette(
    val c_10: Color = BrandColorValues.brandShade108,
    val c_20: Color = BrandColorValues.brandShade108,
    val c_30: Color = BrandColorValues.brandShade108,
    val c_40: Color = BrandColorValues.brandShade108,
    val c_50: Color = BrandColorValues.brandShade108,
    val c_60: Color = BrandColorValues.brandShade108,
    val c_70: Color = BrandColorValues.brandShade108
)

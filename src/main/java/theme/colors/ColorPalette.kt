package theme.colors

import app.wrap.x_2

/**
 * Any step left out falls back to brandShade108, so ColorPalette() with no arguments is uniform,
 * as vendoo's is.
 */
data class ColorPalette(
    val c_10: x_2 = BrandColorValues.brandShade108,
    val c_20: x_2 = BrandColorValues.brandShade108,
    val c_30: x_2 = BrandColorValues.brandShade108,
    val c_40: x_2 = BrandColorValues.brandShade108,
    val c_50: x_2 = BrandColorValues.brandShade108,
    val c_60: x_2 = BrandColorValues.brandShade108,
    val c_70: x_2 = BrandColorValues.brandShade108
)

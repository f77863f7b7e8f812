package theme.colors

/**
 * Centralized color definitions for the application's theme.
 */
data class BrandColors(
    val livo: ColorPalette = ColorPalette(
        c_10 = BrandColorValues.brandShade014,
        c_20 = BrandColorValues.brandShade013,
        c_30 = BrandColorValues.brandShade012,
        c_40 = BrandColorValues.brandShade011,
        c_50 = BrandColorValues.brandShade010,
        c_60 = BrandColorValues.brandShade009,
        c_70 = BrandColorValues.brandShade008
    ),
    val tkt: ColorPalette = ColorPalette(
        c_10 = BrandColorValues.brandShade100,
        c_20 = BrandColorValues.brandShade099,
        c_30 = BrandColorValues.brandShade098,
        c_40 = BrandColorValues.brandShade097,
        c_50 = BrandColorValues.brandShade096,
        c_60 = BrandColorValues.brandShade095,
        c_70 = BrandColorValues.brandShade094
    ),
    val myauto: ColorPalette = ColorPalette(
        c_10 = BrandColorValues.brandShade029,
        c_20 = BrandColorValues.brandShade028,
        c_30 = BrandColorValues.brandShade027,
        c_40 = BrandColorValues.brandShade026,
        c_50 = BrandColorValues.brandShade025,
        c_60 = BrandColorValues.brandShade024,
        c_70 = BrandColorValues.brandShade023
    ),
    val myhome: ColorPalette = ColorPalette(
        c_10 = BrandColorValues.brandShade061,
        c_20 = BrandColorValues.brandShade060,
        c_30 = BrandColorValues.brandShade059,
        c_40 = BrandColorValues.brandShade058,
        c_50 = BrandColorValues.brandShade057,
        c_60 = BrandColorValues.brandShade056,
        c_70 = BrandColorValues.brandShade055
    ),
    val swoop: ColorPalette = ColorPalette(
        c_10 = BrandColorValues.brandShade007,
        c_20 = BrandColorValues.brandShade006,
        c_30 = BrandColorValues.brandShade005,
        c_40 = BrandColorValues.brandShade004,
        c_50 = BrandColorValues.brandShade003,
        c_60 = BrandColorValues.brandShade002,
        c_70 = BrandColorValues.brandShade001
    ),
    val mymarket: ColorPalette = ColorPalette(
        c_10 = BrandColorValues.brandShade075,
        c_20 = BrandColorValues.brandShade074,
        c_30 = BrandColorValues.brandShade073,
        c_40 = BrandColorValues.brandShade072,
        c_50 = BrandColorValues.brandShade071,
        c_60 = BrandColorValues.brandShade070,
        c_70 = BrandColorValues.brandShade069
    ),
    val vendoo: ColorPalette = ColorPalette()
)

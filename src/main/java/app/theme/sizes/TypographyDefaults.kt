/*
 * Builds every text style from one font family through a shared helper, so the styles differ only
 * in size, weight and line height.
 */
package app.theme.sizes

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ge.tnet.superapp.R

/** The app's text styles, in its own font (regular and bold cuts). */
object TypographyDefaults {
    /**
     * Only the Normal and Bold cuts are given, and every style below uses one of these two
     * weights.
     */
    val fontFamily = FontFamily(
        Font(R.font.tbcx_regular, FontWeight.Normal),
        Font(R.font.tbcx_bold, FontWeight.Bold)
    )

    /**
     * Size and line height are whole sp numbers. For example, style(14, Normal, 20) gives 14.sp
     * regular text on 20.sp lines.
     */
    private fun style(size: Int, weight: FontWeight, lineHeight: Int) =
        TextStyle(fontFamily = fontFamily, fontWeight = weight, fontSize = size.sp, lineHeight = lineHeight.sp)

    val hero = style(32, FontWeight.Bold, 40)
    val headline1 = style(24, FontWeight.Bold, 32)
    val headline2 = style(20, FontWeight.Bold, 28)
    val headline3 = style(18, FontWeight.Bold, 24)
    val headline4 = style(16, FontWeight.Bold, 22)
    val bodyTextLarge = style(16, FontWeight.Normal, 22)
    val bodyText1 = style(14, FontWeight.Normal, 20)
    val bodyText2 = style(13, FontWeight.Normal, 18)
    val bodyText3 = style(12, FontWeight.Normal, 16)
    val bodyText5 = style(10, FontWeight.Normal, 14)
    val buttonBold = style(14, FontWeight.Bold, 20)
    /**
     * buttonRegular has the same size, weight and line height as bodyTextLarge, and it is larger
     * than buttonBold.
     */
    val buttonRegular = style(16, FontWeight.Normal, 22)
}

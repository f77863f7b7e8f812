/*
 * Both brushes resolve to one value, because BrushSecondary just returns BrushPrimary.
 */
package app.ui.theme

object ThemeTokens {

    val BrushPrimary get() = p2.k_2.G

    val BrushSecondary get() = BrushPrimary

    val FontWeightMedium get() = p2.z_2.M

    val FontWeightBold get() = p2.z_2.L

}

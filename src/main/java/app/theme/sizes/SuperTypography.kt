/*
 * Collects the app's text styles, each defaulting to TypographyDefaults, and exposes them again
 * under camel-case and role names. Every alias is a computed getter, so copy with a new base style
 * changes all of that style's aliases, while the aliases themselves cannot be passed to copy.
 */
package app.theme.sizes

import androidx.compose.ui.text.TextStyle

/**
 * hero is the one style with no alias getter.
 */
data class SuperTypography(
    val button_bold: TextStyle = TypographyDefaults.buttonBold,
    val headline_4: TextStyle = TypographyDefaults.headline4,
    val headline_3: TextStyle = TypographyDefaults.headline3,
    val headline_2: TextStyle = TypographyDefaults.headline2,
    val headline_1: TextStyle = TypographyDefaults.headline1,
    val hero: TextStyle = TypographyDefaults.hero,
    val body_text_large: TextStyle = TypographyDefaults.bodyTextLarge,
    val body_text_1: TextStyle = TypographyDefaults.bodyText1,
    val body_text_2: TextStyle = TypographyDefaults.bodyText2,
    val body_text_3: TextStyle = TypographyDefaults.bodyText3,
    val body_text_5: TextStyle = TypographyDefaults.bodyText5,
    val button_regular: TextStyle = TypographyDefaults.buttonRegular,
) {
    // The same styles under the camel-case names screens read.
    val buttonBold: TextStyle get() = button_bold
    /**
     * headline_4 backs many names: sectionTitle, headline4, subtitle1, medium, header, subtitle,
     * itemTitle and h6.
     */
    val sectionTitle: TextStyle get() = headline_4
    val headline4: TextStyle get() = headline_4
    val subtitle1: TextStyle get() = headline_4
    val headline3: TextStyle get() = headline_3
    val headline2: TextStyle get() = headline_2
    val headline1: TextStyle get() = headline_1
    val bodyTextLarge: TextStyle get() = body_text_large
    val bodyText1: TextStyle get() = body_text_1
    val bodyText2: TextStyle get() = body_text_2
    val bodyText3: TextStyle get() = body_text_3
    val bodyText5: TextStyle get() = body_text_5
    val buttonRegular: TextStyle get() = button_regular

    // The same styles under the role names other screens read.
    val titleLarge: TextStyle get() = headline_1
    val heading: TextStyle get() = headline_2
    // A currency's code in the converter's bubbles.
    val medium: TextStyle get() = headline_4
    val header: TextStyle get() = headline_4
    val description: TextStyle get() = body_text_2
    val title: TextStyle get() = headline_3
    val subtitle: TextStyle get() = headline_4
    val itemTitle: TextStyle get() = headline_4
    val h6: TextStyle get() = headline_4
    /**
     * body_text_large also serves as labelLarge and R16, and body_text_1 as body, bodyMedium and
     * value.
     */
    val labelLarge: TextStyle get() = body_text_large
    val body: TextStyle get() = body_text_1
    val bodyMedium: TextStyle get() = body_text_1
    val value: TextStyle get() = body_text_1
    val R16: TextStyle get() = body_text_large
    /**
     * linkText and placeholder share body_text_2 with description.
     */
    val linkText: TextStyle get() = body_text_2
    val placeholder: TextStyle get() = body_text_2
    val label: TextStyle get() = body_text_3
    val L3: TextStyle get() = body_text_3
    val caption: TextStyle get() = body_text_3
    val overline: TextStyle get() = body_text_5
    /**
     * button_bold also serves as bodyBold, emphasis and button, so these cannot differ from
     * buttonBold.
     */
    val bodyBold: TextStyle get() = button_bold
    val emphasis: TextStyle get() = button_bold
    val button: TextStyle get() = button_bold

    /**
     * Lives on the companion, so code can read the font without a SuperTypography instance.
     */
    companion object {
        /** The app's font, for styles built in place. */
        val fontFamily get() = TypographyDefaults.fontFamily
    }
}

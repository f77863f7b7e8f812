package app.theme.sizes

import androidx.compose.ui.text.TextStyle

/**
 * Every style defaults to TypographyDefaults, so SuperTypography() gives the standard set; use
 * copy() to override single styles.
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
)

/*
 * Groups the colors of individual UI elements into one value with read-only properties. No field
 * has a default, so every color must be passed when it is built. As a data class it supports copy
 * to replace single colors, and its equality compares every field, including the gradient list.
 */
package theme.colors

import androidx.compose.ui.graphics.Color


data class ComponentColors(
    val background: Color,
    val text_primary: Color,
    val dark_text: Color,
    val gmail_button_stroke: Color,
    val gray_background: Color,
    val alert_text: Color,
    val circle_icon_background: Color,
    val dashboard_settings_background: Color,
    val dashboard_settings_card: Color,
    val loader_tint: Color,
    val loader_circle: Color,
    val loader_scrim: Color,
    val placeholder_tint: Color,
    val placeholder_highlight: Color,
    val web_view_header: Color,
    val group_overlay: Color,
    val primary_button_10: Color,
    val primary_button_20: Color,
    val card_toolbar_background: Color,
    val facebook_auth_border: Color,
    val railway_header_scetion_linear_gradient_background: List<Color>
)

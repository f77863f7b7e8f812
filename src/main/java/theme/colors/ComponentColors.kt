package theme.colors

import app.wrap.x_2

/**
 * Every property must be passed because none has a default. The last property takes a list of
 * colors, kept in the order given.
 */
data class ComponentColors(
    val background: x_2,
    val text_primary: x_2,
    val dark_text: x_2,
    val gmail_button_stroke: x_2,
    val gray_background: x_2,
    val alert_text: x_2,
    val circle_icon_background: x_2,
    val dashboard_settings_background: x_2,
    val dashboard_settings_card: x_2,
    val loader_tint: x_2,
    val loader_circle: x_2,
    val loader_scrim: x_2,
    val placeholder_tint: x_2,
    val placeholder_highlight: x_2,
    val web_view_header: x_2,
    val group_overlay: x_2,
    val primary_button_10: x_2,
    val primary_button_20: x_2,
    val card_toolbar_background: x_2,
    val facebook_auth_border: x_2,
    val railway_header_scetion_linear_gradient_background: List<x_2>
)

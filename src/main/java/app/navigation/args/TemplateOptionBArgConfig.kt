package app.navigation.args

import androidx.navigation.NavArgumentBuilder

/** NavArgumentBuilder: template option mode arg (TemplateOptionBArgConfig). */
internal val TemplateOptionBArgConfig: NavArgumentBuilder.() -> Unit = {
    type = modeNavType
    nullable = false
    defaultValue = ManageTemplateDefaults.defaultMode
}

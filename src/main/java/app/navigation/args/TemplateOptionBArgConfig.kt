package app.navigation.args

import app.navigation.NavArgumentBuilder

/** NavArgumentBuilder: template option mode arg (TemplateOptionBArgConfig). */
internal val TemplateOptionBArgConfig: NavArgumentBuilder.() -> Unit = {
    type(modeNavType)
    argument.isNullable = false
    defaultValue(ManageTemplateDefaults.defaultMode)
}

package app.navigation.args

import app.navigation.NavArgumentBuilder
import app.navigation.NavArgumentDefaults

/** NavArgumentBuilder: template option id arg (TemplateOptionCArgConfig). */
internal val TemplateOptionCArgConfig: NavArgumentBuilder.() -> Unit = {
    type(NavArgumentDefaults.StringType)
    argument.isNullable = false
    defaultValue(ManageTemplateDefaults.defaultId)
}

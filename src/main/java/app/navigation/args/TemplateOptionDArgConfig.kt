package app.navigation.args

import app.navigation.NavArgumentBuilder
import app.navigation.NavArgumentDefaults

/** NavArgumentBuilder: template option title arg (TemplateOptionDArgConfig). */
internal val TemplateOptionDArgConfig: NavArgumentBuilder.() -> Unit = {
    type(NavArgumentDefaults.StringType)
    argument.isNullable = false
    defaultValue(ManageTemplateDefaults.defaultTitle)
}

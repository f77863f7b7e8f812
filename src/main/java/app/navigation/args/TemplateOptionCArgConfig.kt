package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import app.navigation.args.ManageTemplateArgDefaults.ManageTemplateDefaults
import androidx.navigation.NavType

/** NavArgumentBuilder: template option id arg (TemplateOptionCArgConfig). */
internal val TemplateOptionCArgConfig: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = ManageTemplateDefaults.defaultId
}

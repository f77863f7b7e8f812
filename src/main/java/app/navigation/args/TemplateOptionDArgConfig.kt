package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import app.navigation.args.ManageTemplateArgDefaults.ManageTemplateDefaults
import androidx.navigation.NavType

/** NavArgumentBuilder: template option title arg (TemplateOptionDArgConfig). */
internal val TemplateOptionDArgConfig: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = false
    defaultValue = ManageTemplateDefaults.defaultTitle
}

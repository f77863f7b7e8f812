package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import app.navigation.args.ManageTemplateArgDefaults.ManageTemplateDefaults

/** NavArgumentBuilder: template option mode arg (TemplateOptionBArgConfig). */
internal val TemplateOptionBArgConfig: NavArgumentBuilder.() -> Unit = {
    type = modeNavType
    nullable = false
    defaultValue = ManageTemplateDefaults.defaultMode
}

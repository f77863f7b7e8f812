package app.navigation.args

import ge.tnet.superapp.core.navigation.models.payments.ManageTemplateModeType

/**
 * Defaults for ManageTemplateScreenArgs: CREATE mode, with id, title and group id all empty.
 */
interface ManageTemplateArgDefaults {
    companion object ManageTemplateDefaults {
        val defaultMode = ManageTemplateModeType.CREATE
        val defaultId = ""
        val defaultTitle = ""
        val defaultGroupId = ""
    }
}

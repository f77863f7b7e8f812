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

        /** The defaults themselves, as callers that build the route from them name them. */
        val defaults: ManageTemplateDefaults get() = this
    }
}

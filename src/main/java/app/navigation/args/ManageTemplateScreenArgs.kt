/*
 * Groups the mode, id, title and group id that ManageTemplateDefaults gives defaults for.
 */
package app.navigation.args

import ge.tnet.superapp.core.navigation.models.payments.ManageTemplateModeType

data class ManageTemplateScreenArgs(
    val mode: ManageTemplateModeType,
    val id: String,
    val title: String,
    val groupId: String,
)

package templateslist

import ge.tnet.superapp.core.navigation.models.groups.EditGroupModel
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListModeType

/**
 * Arguments for the TemplatesListScreen.
 *
 * @param group The group model.
 * @param modeType The mode type for the templates list.
 */
data class TemplatesListScreenArgs(
    val group: EditGroupModel,
    val modeType: TemplatesListModeType
)

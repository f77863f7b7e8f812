/*
 * Defines the actions for editing a group and its templates as one sealed hierarchy, and each
 * action passes a fixed id string to Action.
 */
package editgroup2

import app.ui.action2.Action
import get.tnet.superapp.features.groups.and.templates.api.models.groups.EditGroupResponse
import get.tnet.superapp.features.groups.and.templates.api.models.templates.TemplateModel

/**
 * Each subtype passes its own class name as its id, so no two subtypes share an id. Objects carry
 * no data, while data classes carry the group, entered text or a template that may be null.
 */
sealed class GroupsAction(id: String): Action(id) {
    data class SetGroup(val group: EditGroupResponse): GroupsAction("SetGroup")
    object GetGroups : GroupsAction("GetGroups")
    object GetItem : GroupsAction("GetItem")
    object Edit : GroupsAction("Edit")
    object Delete : GroupsAction("Delete")
    object EditTemplate : GroupsAction("EditTemplate")
    object InitTemplateUpdate : GroupsAction("InitTemplateUpdate")
    object PullRefresh : GroupsAction("PullRefresh")
    object ValidateFields : GroupsAction("ValidateFields")

    data class UpdateTemplateName(val value: String) : GroupsAction("UpdateTemplateName")
    data class DebtInputChanged(val value: String) : GroupsAction("DebtInputChanged")
    data class DebtClicked(val value: String) : GroupsAction("DebtClicked")

    data class InputErrorClicked(val template: TemplateModel?) : GroupsAction("InputErrorClicked")

}

package app.groups.delete

import app.ui.action2.Action

/** The delete-group dialog's Yes: delete the group with this id (the group's details view model deletes it). */
data class DeleteGroupAction(val groupId: String) : Action("DeleteGroupAction")

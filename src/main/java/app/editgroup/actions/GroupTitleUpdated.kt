package app.editgroup.actions

import app.ui.action2.Action

/** Sent after a group was renamed, with its new title, to the screens that show it. */
data class GroupTitleUpdated(val title: String) : Action("GroupTitleUpdated")

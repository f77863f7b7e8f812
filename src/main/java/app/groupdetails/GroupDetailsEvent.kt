package app.groupdetails

import app.ui.action2.Action

/**
 * The group details events of the other version's row handlers (app.groupdetails.ui), written from
 * what ConditionalEventAction and ConditionalLoadingEventAction dispatch.
 */
sealed class GroupDetailsEvent : Action("GroupDetailsEvent") {
    data object PendingDialogShown : GroupDetailsEvent()

    data class ToggleEnabled(val group: Boolean) : GroupDetailsEvent()
}

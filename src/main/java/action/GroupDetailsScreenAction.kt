package action

import app.ui.action2.Action

/**
 * What the group details screen asks of its view model (GroupDetailsScreenViewModel.onAction):
 * written from the view model's handlers, one class per branch, with the fields each branch reads.
 */
sealed class GroupDetailsScreenAction : Action("GroupDetailsScreenAction") {
    /** A template's checkbox; [isSelected] is the card's state before the tap. */
    data class ToggleTemplate(val templateId: String, val isSelected: Boolean) : GroupDetailsScreenAction()

    /** An amount typed into a template's field ("" resets it to its debt). */
    data class SelectTemplate(val amount: String, val templateId: String) : GroupDetailsScreenAction()

    data object SelectAll : GroupDetailsScreenAction()

    /** The next page of the group's templates. */
    data object Refresh : GroupDetailsScreenAction()

    /** Back to the placeholders and the first page. */
    data object Reload : GroupDetailsScreenAction()

    data class ShowAmountInfo(val templateId: String) : GroupDetailsScreenAction()

    data class RemoveTemplate(val templateId: String) : GroupDetailsScreenAction()

    /** The select-all checkbox; [isAllSelected] true means everything is deselected. */
    data class ToggleSelectAll(val isAllSelected: Boolean) : GroupDetailsScreenAction()

    data object AddTemplate : GroupDetailsScreenAction()

    data object OpenOptionsMenu : GroupDetailsScreenAction()

    data object ClearSelection : GroupDetailsScreenAction()

    data object EditGroup : GroupDetailsScreenAction()

    data object ShowTemplates : GroupDetailsScreenAction()

    data object DeleteGroup : GroupDetailsScreenAction()

    /** What m10/NotifyEventLambda sends; no branch of the view model takes it. */
    data object NotifyEvent : GroupDetailsScreenAction()
}

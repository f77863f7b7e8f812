/*
 * Lists every user action the fuel history screen can send as one sealed type, so a handler can
 * match them exhaustively. Most cases pass their own name as the action id. The singleton objects
 * carry no data, while the data classes carry an item id, a date in milliseconds, a filter range
 * or an edit response, and compare by those fields.
 */
package petrol.history.events

import app.ui.action2.Action
import ge.tnet.superapp.features.petrol.analytics.api.models.history.HistoryResponse
import ge.tnet.superapp.features.petrol.analytics.presentation.history.model.LastNDays

sealed class HistoryEvent(actionId: String?) : Action(actionId) {
    object LiterCheckboxToggled : HistoryEvent("LiterCheckboxToggled")
    object LoadUserFuelHistory : HistoryEvent("LoadUserFuelHistory")
    object RefreshUserFuelHistory : HistoryEvent("RefreshUserFuelHistory")
    data class HistoryItemEditClicked(val itemId: String) : HistoryEvent("HistoryItemEditClicked")
    data class HistoryItemDeleteClicked(val itemId: String) : HistoryEvent("HistoryItemDeleteClicked")
    data class HistoryItemClicked(val itemId: String) : HistoryEvent("HistoryItemClicked")
    data class HistoryItemSwipeStateUpdated(val itemId: String, val isMenuVisible: Boolean) : HistoryEvent("HistoryItemSwipeStateUpdated")
    data class DeleteConfirmed(val itemId: String) : HistoryEvent("DeleteConfirmed")
    data class EditSuccessful(val response: HistoryResponse) : HistoryEvent("EditSuccessful")
    data class LastNDaysClicked(val lastNDays: LastNDays) : HistoryEvent("LastNDaysClicked")
    object ToDateClicked : HistoryEvent("ToDateClicked")
    object FromDateClicked : HistoryEvent("FromDateClicked")
    /**
     * These two date setters pass a null action id, unlike every other case.
     */
    data class SetStartDate(val dateMs: Long) : HistoryEvent(null)
    data class SetEndDate(val dateMs: Long) : HistoryEvent(null)
    object ClearFilterClicked : HistoryEvent("ClearFilterClicked")
}

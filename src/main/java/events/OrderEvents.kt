package events

import app.ui.action2.Action

/** What the purchase and payment history screen asks of PurchaseAndPaymentHistoryScreenViewModel. */
sealed class OrderEvents(name: String) : Action(name) {
    /** Drop the list and the query and load the first page again. */
    object ClearAndReload : OrderEvents("ClearAndReload")

    /** Pull to refresh. */
    object Refresh : OrderEvents("Refresh")

    /** The filter button: opens the filter sheet with the current filters. */
    object ResetFiltersEvent : OrderEvents("ResetFiltersEvent")

    /** "Yes" in the cancel-order dialog: cancels the order the receipt's cancel button chose. */
    object CancelOrder : OrderEvents("CancelOrder")
}

package app.orders.ui

import app.orders.events.OrderEvents
import app.ui.action2.ActionDispatcher

/** SEARCH QUERY HANDLER */
internal class SearchQueryHandler(
    private val dispatcher: ActionDispatcher,
) : (String) -> Unit {
    override fun invoke(query: String) {
        // Each query is dispatched as given, including empty strings, with no trimming or
        // debounce.
        dispatcher.dispatch(OrderEvents.SearchQueryEvent(query))
    }
}

package app.orders.ui

import addresses.search.SearchAction
import app.ui.action2.ActionDispatcher

/** SEARCH QUERY HANDLER */
internal class SearchQueryHandler(
    private val dispatcher: ActionDispatcher,
) : (String) -> Unit {
    override fun invoke(query: String) {
        // Each query is dispatched as given, including empty strings, with no trimming or
        // debounce; the history's view model reads it as ChangeSearchQuery.
        dispatcher.dispatch(SearchAction.ChangeSearchQuery(query, true))
    }
}

/*
 * Forwards each new query text to the local callback, then dispatches a change action whose flag
 * is false only for one-character input.
 */
package app.search.box

import addresses.search.SearchAction
import app.ui.action2.ActionDispatcher

class SearchQueryChangeHandler(
    val onQueryChanged: (String) -> Unit,
    val eventHandler: ActionDispatcher,
) : (String) -> Unit {
    operator override fun invoke(input: String) {
        onQueryChanged(input)
        eventHandler.dispatch(SearchAction.ChangeSearchQuery(input, input.length != 1))
    }
}

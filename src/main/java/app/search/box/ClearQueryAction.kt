/*
 * Clears the search query when it is not empty, reporting empty text both to the local callback
 * and through the dispatcher.
 */
package app.search.box

import addresses.search.SearchAction
import androidx.compose.ui.focus.FocusManager
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.core.navigation.models.SearchType

class ClearQueryAction(
    val query: String,
    val onQueryChanged: (String) -> Unit,
    val eventHandler: ActionDispatcher,
    val searchType: SearchType,
    val focusManager: FocusManager,
) : Function0<Unit> {
    operator override fun invoke() {
        val query = query
        // takeIf maps an empty query to null, so empty input does nothing; otherwise query_1 holds
        // the old length.
        val query_1 = query.length.takeIf { it > 0 }
        if (query_1 != null){
            onQueryChanged("")
            // The flag is false only when the cleared query had one character, e.g. "ab" gives
            // true and "a" gives false.
            eventHandler.dispatch(SearchAction.ChangeSearchQuery("", query_1 != 1))
            if (searchType == SearchType.PURCHASE_PAYMENT_HISTORY) {
                focusManager.clearFocus(true)
            }
        }

    }
}

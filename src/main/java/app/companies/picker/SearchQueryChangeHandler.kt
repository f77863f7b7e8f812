/*
 * Query-change callback that forwards each edited search text to the dispatcher as a
 * ChangeSearchQuery action.
 */
package app.companies.picker

import app.ui.action2.ActionDispatcher
import mivavel.actions.MivaVelAction

class SearchQueryChangeHandler(private val dispatcher: ActionDispatcher) : (String) -> Unit {
    override fun invoke(query: String) {
        dispatcher.dispatch(MivaVelAction.ChangeSearchQuery(query))
    }
}

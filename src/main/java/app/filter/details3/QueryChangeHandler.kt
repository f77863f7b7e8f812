/*
 * Forwards each search-box edit, unchanged, to the contract's onSearchQueryChanged command.
 */
package app.filter.details3

import app.filter.details.FilterDetailsContract

class QueryChangeHandler(
    private val screen: FilterDetailsContract,
) : (String) -> Unit {
    override fun invoke(it: String) {
        screen.commands.onSearchQueryChanged(it)
    }
}

package app.filter.details3

import app.filter.details.FilterDetailsContract as FilterDetailsArgs

/**
 * Passed as onQueryChange. Every text change, including an empty string, is forwarded unchanged to
 * the controller.
 */
class QueryChangeHandler(
    private val screen: FilterDetailsArgs,
) : (String) -> Unit {
    override fun invoke(it: String) {
        screen.commands.onSearchQueryChanged(it)
    }
}

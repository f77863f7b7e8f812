package app.filter.details3

import app.filter.details.FilterDetailsArgs

/**
 * Passed as onQueryChange. Every text change, including an empty string, is forwarded unchanged to
 * the controller.
 */
class QueryChangeHandler(
    private val screen: FilterDetailsArgs,
) : (String) -> Unit {
    override fun invoke(it: String) {
        screen.controller().onQueryChanged(it)
    }
}

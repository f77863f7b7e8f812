/*
 * Callable search button action that asks screen.commands to show results.
 */
package filter.ui

import filter.screen.FilterScreenContract

class SearchClickAction(
    private val screen: FilterScreenContract,
) : () -> Unit {
    override fun invoke() {
        screen.commands.showResults()
    }
}

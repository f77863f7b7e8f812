/*
 * Wraps a presenter and screen state as a composable function object that renders FilterContent
 * with both.
 */
package filter.ui

import androidx.compose.runtime.Composable
import filter.screen.FilterScreenContract

class FilterScreenLambda(
    private val presenter: FilterScreenContract,
    private val state: FilterScreenContract.FilterScreenState
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FilterContent(presenter, state)
    }
}

/*
 * Renders one category filter card for the item at the given index and passes on the shared UI
 * state and dispatcher; an index past the end of the list throws.
 */
package app.lifecycle2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import filters.CategoryFilter
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.core.ui.models.UiState

internal class StateItemContent(
    private val items: List<CategoryFilter>,
    private val uiState: UiState,
    private val viewModel: ActionDispatcher,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        ItemCard(item = items[p2], uiState = uiState, actionDispatcher = viewModel)
    }
}

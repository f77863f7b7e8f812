/*
 * Renders one lazy list row for the page at the given index: the row fills the parent's width,
 * shows the page as a UI item, and gets a navigation action bound to that page.
 */
package app.lifecycle2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.product.ProductSection
import petrol.analytics.mapper.toUiItem
import app.ui.action2.ActionDispatcher
import petrol.state.PetrolAnalyticsScreenState
import petrol.state.PetrolItemStateModel

internal class PageItemContent(
    private val pages: List<PetrolItemStateModel>,
    private val state: PetrolAnalyticsScreenState,
    private val viewModel: ActionDispatcher,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        // This indexes the captured list directly, so the list's item count must match this list's
        // size.
        val page: PetrolItemStateModel = pages[p2]
        ProductSection(with(p1) { Modifier.fillParentMaxWidth() }, page.toUiItem(), StatisticsNavigationAction(state, viewModel, page))
    }
}

/*
 * Fills a lazy list with one row per petrol item, whose keys and content types come from index
 * mappers, then adds a single trailing item that shows the loading state.
 */
package app.lifecycle2

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.action2.ActionDispatcher
import petrol.state.PetrolAnalyticsScreenState

internal class PageListContent(
    private val state: PetrolAnalyticsScreenState,
    private val viewModel: ActionDispatcher,
) : Function1<LazyListScope, Unit> {

    override fun invoke(p1: LazyListScope) {
        var pages = state.data.petrolItems

        p1.items(
            count = pages.size,
            key = if (ItemIdSelector != null ) IndexedItemMapper(pages, ItemIdSelector) else null,
            contentType = IndexedItemMapper2(pages, NullSelector),
            itemContent = PageItemContent(pages, state, viewModel)
        )

        p1.item(content = { ItemLoadingContent(state) })
    }
}

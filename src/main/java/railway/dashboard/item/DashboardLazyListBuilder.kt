/*
 * Fills a lazy list with the dashboard in order: an optional search section, then direct links,
 * ticket info and destination stations. Each list part pairs a renderer that draws a row by index
 * with key and content-type mappers built over the same list.
 */
package railway.dashboard.item

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.action2.ActionDispatcher
import app.railway.search.RailwaySearchContract

class DashboardLazyListBuilder(
    private val state: RailwaySearchContract.State,
    private val eventSink: ActionDispatcher,
    private val viewModel: RailwaySearchContract,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // The search section becomes one item only when searchSection is non-null. For null,
        // nothing is added.
        state.searchSection?.also {
            lazyListScope.item {
                SearchSection(
                    state = state,
                    section = it,
                    eventSink = eventSink,
                    viewModel = viewModel,
                )
            }
        }

        val items = state.directLinkSection
        val itemsRenderer = DashboardItemsRenderer(items, viewModel)

        // All sections share one LazyListScope, and Compose requires unique keys across it. So the
        // keys from SelectValueLambda, SelectTextLambda and ExtractIdLambda must not collide,
        // within a section or between sections.
        lazyListScope.items(
            count = items.size,
            key = IndexedItemMapper(items, SelectValueLambda),
            contentType = IndexedNullableMapper(items, NullResultLambda),
            itemContent = { index -> itemsRenderer(index) },
        )

        val ticketItems = state.ticketInfoSection
        val ticketRenderer = DashboardSectionRenderer(ticketItems)

        lazyListScope.items(
            count = ticketItems.size,
            key = IndexedItemMapper(ticketItems, SelectTextLambda),
            contentType = IndexedNullableMapper(ticketItems, NullResultLambda),
            itemContent = { index -> ticketRenderer(index) },
        )

        val destinationItems = state.selectDestinationSection
        val destinationRenderer = StationItemContent(destinationItems, state, viewModel)

        lazyListScope.items(
            count = destinationItems.size,
            key = IndexedItemMapper(destinationItems, ExtractIdLambda),
            contentType = IndexedNullableMapper(destinationItems, NullResultLambda2),
            itemContent = { index -> destinationRenderer(index) },
        )
    }
}

/*
 * Fills the search screen's lazy list with one header item and one sticky header. It then adds
 * either one row per ticket section for the current direction or a single empty-state item. The
 * class is a function over LazyListScope, so it can be passed wherever a list builder lambda is
 * expected.
 */
package app.departure

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import app.railway.search2.SearchContract
import ticket.TicketTypeSectionState
import ticket.TicketDirection

/**
 * Content of the departure screen's lazy column.
 */
class DepartureLazyColumnContent(
    private val uiState: SearchContract.State,
    private val viewModel: SearchContract
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyListScope) {
        // Header content
        scope.item {
            LazyItemContent(uiState, viewModel)(this)
        }

        // Sticky header content
        scope.stickyHeader {
            StickyHeaderContent(uiState, viewModel)(this)
        }

        // Ticket list content
        uiState.run {
            // The screen mode picks which direction's schedule is shown. A missing departure or
            // return state gives null, and then neither rows nor the empty item are added.
            val tickets = when (screenMode) {
                TicketDirection.DEPARTURE -> departureState?.ticketSchedule
                TicketDirection.RETURN -> returnState?.ticketSchedule
            }

            if (tickets != null) {
                if (tickets.isNotEmpty()) {
                    // Row keys are computed per index by IndexedMapper over the tickets. Content
                    // type is null for every row, through NullMapper.
                    scope.items(
                        count = tickets.size,
                        key = IndexedMapper(ItemTextExtractor, tickets),
                        contentType = IndexedItemSelector(tickets, NullMapper)
                    ) { index ->
                        TicketListRowContent(tickets, viewModel)(
                            this,
                            index
                        )
                    }
                } else {
                    // An empty but non-null schedule gets one item built from the whole state.
                    scope.item {
                        TicketListItemContent(this@run)(this)
                    }
                }
            }
        }
    }
}

/**
 * Null mapper for items without content type
 */
private val NullMapper: (Any?) -> Any? = { null }

/*
 * Turns an item mapper into an index mapper by reading items[index] first, so an out-of-range
 * index throws.
 */
package app.departure

import ticket.TicketTypeSectionState

internal class IndexedMapper(
    private val mapper: (TicketTypeSectionState) -> Any,
    private val items: List<TicketTypeSectionState>,
) : (Int) -> Any {
    override fun invoke(index: Int) = mapper(items[index])
}

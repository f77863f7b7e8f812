/*
 * Maps each ticket type section to its id, returned as Any.
 */
package app.departure

import ticket.TicketTypeSectionState

internal object ItemTextExtractor : (TicketTypeSectionState) -> Any {
    override fun invoke(it: TicketTypeSectionState) = it.id
}

package app.departure

import ticket.TicketTypeSectionState

// Supplies the ticket type sections shown in the list.
interface TicketListProvider {
    /**
     * Exposed as a read-only List, so callers here cannot add or remove sections.
     */
    val items: List<TicketTypeSectionState>
}

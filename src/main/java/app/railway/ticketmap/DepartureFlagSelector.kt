/*
 * Ticket predicate that is true when the ticket is flagged selected.
 */
package app.railway.ticketmap

import ticket.TicketInfo

object DepartureFlagSelector : (TicketInfo) -> Boolean {
    override operator fun invoke(t: TicketInfo): Boolean = t.isSelected
}

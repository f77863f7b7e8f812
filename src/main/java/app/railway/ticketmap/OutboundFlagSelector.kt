/*
 * Ticket predicate that returns the ticket's selected flag.
 */
package app.railway.ticketmap

import ticket.TicketInfo

object OutboundFlagSelector : (TicketInfo) -> Boolean {
    override operator fun invoke(t: TicketInfo): Boolean = t.isSelected
}

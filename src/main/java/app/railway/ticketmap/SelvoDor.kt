/*
 * Finds tickets in the search state's departure and return lists, and checks whether a direction
 * change may go ahead; every lookup flattens the sections' tickets in order.
 */
package app.railway.ticketmap

import app.departure.DepartureScreenState
import app.departure.ReturnScreenState
import app.departure.TicketListProvider
import app.railway.search2.SearchContract
import ticket.TicketDirection
import ticket.TicketInfo

/**
 * For example, if id "A" exists only in the departure list, dep is that ticket and ret is the
 * return ticket flagged selected, or null.
 */
fun findTicketPair(
    state: SearchContract.State,
    ticketId: String
): Pair<TicketInfo?, TicketInfo?> {
    // Falls back to the already selected ticket when no ticket has the given id
    val dep = findTicket(state.departureState) { t -> t.id == ticketId }
        ?: findTicket(state.departureState, OutboundFlagSelector)

    val ret = findTicket(state.returnState) { t -> t.id == ticketId }
        ?: findTicket(state.returnState, InboundFlagSelector)

    return dep to ret
}

/**
 * Returns the first match across all sections in order, or null when the provider or its items are
 * null or nothing matches.
 */
fun findTicket(
    state: TicketListProvider?,
    predicate: (TicketInfo) -> Boolean
): TicketInfo? =
    state
        ?.items
        ?.flatMap { it.ticketsInfo }
        ?.find(predicate)

/**
 * True only when some ticket in some section is flagged selected; a null provider or null items
 * give false.
 */
fun hasSelectableTickets(state: TicketListProvider?): Boolean {
    return state?.items?.any { it.ticketsInfo.any { t -> t.isSelected } } == true
}

/**
 * Going back needs RETURN, a selected departure ticket and a return state; going forward needs
 * DEPARTURE, both states and a selected return ticket.
 */
fun TicketDirection.isRouteValid(
    departureState: DepartureScreenState?,
    returnState: ReturnScreenState?,
    isBack: Boolean
): Boolean = if (isBack) {
    this == TicketDirection.RETURN &&
            hasSelectableTickets(departureState) &&
            returnState != null
} else {
    this == TicketDirection.DEPARTURE &&
            departureState != null &&
            returnState != null &&
            hasSelectableTickets(returnState)
}

package app.railway.ticketmap

import app.departure.DepartureScreenState
import app.departure.ReturnScreenState
import ticket.TicketDirection
import ticket.TicketTypeSectionState

/*
 * Marking the chosen ticket type in a direction's trains (the obfuscated `d1_2.w`/`d1_2.x` the selection
 * reducers called). Only the list of the direction on screen changes; an empty id changes nothing.
 */

private fun List<TicketTypeSectionState>.select(ticketId: String): List<TicketTypeSectionState> =
    map { section -> section.copy(ticketsInfo = section.ticketsInfo.map { it.withSelected(it.id == ticketId) }) }

fun DepartureScreenState.selectTicket(direction: TicketDirection, ticketId: String): DepartureScreenState =
    if (direction != TicketDirection.DEPARTURE || ticketId.isEmpty()) this else copy(ticketSchedule = ticketSchedule.select(ticketId))

fun ReturnScreenState.selectTicket(direction: TicketDirection, ticketId: String): ReturnScreenState =
    if (direction != TicketDirection.RETURN || ticketId.isEmpty()) this else copy(ticketSchedule = ticketSchedule.select(ticketId))

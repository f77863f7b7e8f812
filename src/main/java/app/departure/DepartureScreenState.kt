/*
 * Pairs train details with their ticket sections and exposes the sections as the
 * TicketListProvider items.
 */
package app.departure

import ticket.TicketTypeSectionState
import ticket.TrainDetailsState

data class DepartureScreenState(
    val trainDetails: TrainDetailsState,
    val ticketSchedule: List<TicketTypeSectionState>
): TicketListProvider {
    override val items: List<TicketTypeSectionState>
        get() = ticketSchedule
}

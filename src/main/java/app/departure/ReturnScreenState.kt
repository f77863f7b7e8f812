/*
 * Holds train details and ticket sections, and hands the same section list out as the
 * TicketListProvider items.
 */
package app.departure

import ticket.TicketTypeSectionState
import ticket.TrainDetailsState

data class ReturnScreenState(
    val trainDetails: TrainDetailsState,
    val ticketSchedule: List<TicketTypeSectionState>
) : TicketListProvider {
    override val items: List<TicketTypeSectionState>
        get() = ticketSchedule
}

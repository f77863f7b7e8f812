/*
 * Builds the place request model for one direction from the first section of that direction's list
 * that holds a selected ticket, copying the ticket's class and rank and the section's train and
 * dates.
 */
package app.railway.ticketmap

import app.departure.TicketListProvider
import app.railway.search2.SearchContract
import ge.tnet.superapp.features.railway.common.model.ticketType.initializeOrder.PlaceModel
import ticket.TicketTypeSectionState

/**
 * Returns the first section with a ticket flagged selected, or null if there is none or the
 * provider or its items are null.
 */
fun findSegmentWithSelectableTicket(
    state: TicketListProvider?
): TicketTypeSectionState? =
    state
        ?.items
        ?.firstOrNull { section ->
            section.ticketsInfo.any { it.isSelected }
        }

/**
 * Only the first selected section and its first selected ticket are used, so any selection in
 * later sections is ignored.
 */
fun SearchContract.State.toPlaceModel(
    isDeparture: Boolean,
    carId: Int,
    seatId: Int,
    adult: Int,
    teen: Int
): PlaceModel {

    // For departure with carId 5 and seatId 12, the model gets departure 5 and arrival 12, and for
    // return it gets departure 12 and arrival 5.
    val segment = if (isDeparture)
        findSegmentWithSelectableTicket(departureState)
    else
        findSegmentWithSelectableTicket(returnState)

    // When there is no such segment or ticket, ids fall back to 0 and names, train id and dates
    // fall back to empty strings.
    val ticket = segment?.ticketsInfo?.firstOrNull { it.isSelected }

    // The last two ids swap places depending on the direction
    return PlaceModel(
        adultAmount = adult,
        teenagerAmount = teen,
        carriageClassId = ticket?.carriageClassId ?: 0,
        carriageClassName = ticket?.title ?: "",
        carriageRankId = ticket?.carriageRankId ?: 0,
        trainIdentifier = segment?.trainIdentifier?.toInt() ?: 0,
        trainId = segment?.trainId.orEmpty(),
        departureDate = segment?.departure?.datetime.orEmpty(),
        arrivalDate = segment?.arrival?.datetime.orEmpty(),
        departure = if (isDeparture) carId else seatId,
        arrival = if (isDeparture) seatId else carId
    )
}

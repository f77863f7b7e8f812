/*
 * Converts transit schedule and date models from the common railway model into ticket UI state
 * types. toSegment copies a schedule with its stations and tickets and sets each ticket's selected
 * flag by comparing against one given id. toDateItem copies a calendar date entry. Both pass their
 * availability status through toAvailabilityStatus, so the status mapping lives in one place.
 */
package app.railway.ticketmap

import ge.tnet.superapp.features.railway.common.model.ticketType.TicketAvailabilityStatusType
import ge.tnet.superapp.features.railway.common.model.ticketType.TransitDateStateModel
import ge.tnet.superapp.features.railway.common.model.ticketType.TransitTicketScheduleStateModel
import ticket.TicketAvailabilityStatus
import ticket.TicketInfo
import ticket.TicketTypeSectionState
import ticket.TrainScheduleState
import ticket.TransitInfo

/**
 * Maps each status one to one. The when has no else branch, so a new constant in the source type
 * stops compilation until it is mapped here.
 */
fun TicketAvailabilityStatusType.toAvailabilityStatus(): TicketAvailabilityStatus {
    return when (this) {
        TicketAvailabilityStatusType.INFO -> TicketAvailabilityStatus.INFO
        TicketAvailabilityStatusType.ALERT -> TicketAvailabilityStatus.ALERT
        TicketAvailabilityStatusType.WARNING -> TicketAvailabilityStatus.WARNING
    }
}

/**
 * Departure and arrival are rebuilt field by field into TransitInfo, and every other schedule
 * field is copied unchanged.
 */
fun TransitTicketScheduleStateModel.toSegment(
    selectedTicketId: String?
): TicketTypeSectionState {
    return TicketTypeSectionState(
        id = id,
        trainId = trainId,
        trainIdentifier = trainIdentifier,
        trainInfo = info,
        estimateTime = estimateTime,
        departure = TransitInfo(
            time = departure.time,
            datetime = departure.datetime,
            destination = departure.destination,
            station = departure.station
        ),
        arrival = TransitInfo(
            time = arrival.time,
            datetime = arrival.datetime,
            destination = arrival.destination,
            station = arrival.station
        ),
        ticketsInfo = ticketsInfo.map {
            // With selectedTicketId "B", tickets "A" and "B" come out unselected and selected; a
            // null selectedTicketId leaves every ticket with a non-null id unselected.
            TicketInfo(
                id = it.id,
                title = it.title,
                price = it.price,
                ticketsAmount = it.ticketsAmount,
                isSelected = it.id == selectedTicketId,
                carriageClassId = it.carriageClassId,
                carriageRankId = it.carriageRankId,
                state = it.state.toAvailabilityStatus(),
                seatSelectionEnabled = it.seatSelectionEnabled,
                seatSelectionEnabledPrice = it.seatSelectionEnabledPrice,
                seatSelectionDisabledPrice = it.seatSelectionDisabledPrice,
                scheduleSeatEnabled = it.scheduleSeatEnabled,
                ticketsAmountTitle = it.ticketsAmountTitle
            )
        },
        trainInfoAvailable = trainInfoAvailable,
        chooseSeatsOptionInfo = chooseSeatsOptionInfo,
        seatSelectionAvailable = seatSelectionAvailable
    )
}

/**
 * Title becomes dateTitle and a null ticketTitle becomes an empty string, while the selected and
 * disabled flags are copied as they are.
 */
fun TransitDateStateModel.toDateItem(): TrainScheduleState {
    return TrainScheduleState(
        id = id,
        date = date,
        dateTitle = title,
        availableTickets = availableTickets,
        ticketAvailabilityStatus = state.toAvailabilityStatus(),
        notificationEnabled = notificationEnabled,
        isDisabled = isDisabled,
        isSelected = isSelected,
        ticketTitle = ticketTitle.orEmpty()
    )
}

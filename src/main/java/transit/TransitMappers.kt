/*
 * Converts the railway calendar, schedule and search-section answers into the state models the
 * screens use. toTransitStateModel and toSearchSectionStateModel are the entry points, and they
 * pass nested lists (days, schedules, each schedule's ticket classes, popular stations, seat
 * options) through private per-type mappers. The availability of days and ticket classes goes
 * through toTicketAvailabilityStatusType. The link and seat API enums are mapped with whens that
 * have no else branch. The selected station and the search info banner stay null when the answer
 * lacks them.
 */
package transit

import app.railway.mapper.toTicketAvailabilityStatusType
import ge.tnet.superapp.core.api.model.link.LinkAPIType
import ge.tnet.superapp.features.railway.api.model.dashboard.PersonsFilterAPIModel
import ge.tnet.superapp.features.railway.api.model.dashboard.SearchInfoAPIModel
import ge.tnet.superapp.features.railway.api.model.dashboard.SearchSectionAPIModel
import ge.tnet.superapp.features.railway.api.model.dashboard.SeatAPIType
import ge.tnet.superapp.features.railway.api.model.dashboard.StationAPIModel
import ge.tnet.superapp.features.railway.api.model.dashboard.StationsAPIModel
import ge.tnet.superapp.features.railway.api.model.ticketType.TicketInfoAPIModel
import ge.tnet.superapp.features.railway.api.model.ticketType.TransitAPIModel
import ge.tnet.superapp.features.railway.api.model.ticketType.TransitDateAPIModel
import ge.tnet.superapp.features.railway.api.model.ticketType.TransitInfoAPIModel
import ge.tnet.superapp.features.railway.api.model.ticketType.TransitTicketScheduleAPIModel
import ge.tnet.superapp.features.railway.common.model.dashboard.LinkType
import ge.tnet.superapp.features.railway.common.model.dashboard.PersonsFilterInfoStateModel
import ge.tnet.superapp.features.railway.common.model.dashboard.PersonsFilterStateModel
import ge.tnet.superapp.features.railway.common.model.dashboard.SearchInfoStateModel
import ge.tnet.superapp.features.railway.common.model.dashboard.SearchSectionStateModel
import ge.tnet.superapp.features.railway.common.model.dashboard.SeatOptionStateModel
import ge.tnet.superapp.features.railway.common.model.dashboard.SeatType
import ge.tnet.superapp.features.railway.common.model.dashboard.StationStateModel
import ge.tnet.superapp.features.railway.common.model.dashboard.StationsStateModel
import ge.tnet.superapp.features.railway.common.model.ticketType.TicketInfoStateModel
import ge.tnet.superapp.features.railway.common.model.ticketType.TransitDateStateModel
import ge.tnet.superapp.features.railway.common.model.ticketType.TransitInfoStateModel
import ge.tnet.superapp.features.railway.common.model.ticketType.TransitStateModel
import ge.tnet.superapp.features.railway.common.model.ticketType.TransitTicketScheduleStateModel

/*
 * The railway search and calendar answers, field for field into their state models. A day that
 * says nothing about being selected is not selected; missing search-info texts become empty.
 */

fun TransitDateAPIModel.toTransitDateStateModel(): TransitDateStateModel = TransitDateStateModel(
    id = id,
    date = date,
    title = title,
    availableTickets = availableTickets,
    state = state.toTicketAvailabilityStatusType(),
    notificationEnabled = notificationEnabled,
    isDisabled = isDisabled,
    isSelected = isSelected ?: false,
    subscriptionId = subscriptionId,
    ticketTitle = ticketTitle,
)

/**
 * Days and schedules keep the server's order, and an empty list from the API gives an empty list
 * in state.
 */
fun TransitAPIModel.toTransitStateModel(): TransitStateModel = TransitStateModel(
    title = title,
    days = days.map { it.toTransitDateStateModel() },
    schedules = schedules.map { it.toScheduleStateModel() },
)

/**
 * Arrival and departure each carry a selected station and popular stations. Info is mapped only
 * when present, so a missing banner stays null instead of becoming an all-empty one.
 */
fun SearchSectionAPIModel.toSearchSectionStateModel(): SearchSectionStateModel = SearchSectionStateModel(
    arrivalDate = arrivalDate,
    departureDate = departureDate,
    arrival = arrival.toStationsStateModel(),
    departure = departure.toStationsStateModel(),
    info = info?.toSearchInfoStateModel(),
    personsFilter = personsFilter.toPersonsFilterStateModel(),
)

/**
 * Departure and arrival each become a TransitInfoStateModel and every ticket class is mapped one
 * by one. A schedule with no ticket classes keeps an empty ticketsInfo.
 */
private fun TransitTicketScheduleAPIModel.toScheduleStateModel() = TransitTicketScheduleStateModel(
    id = id,
    trainId = trainId,
    trainIdentifier = trainIdentifier,
    info = info,
    estimateTime = estimateTime,
    departure = departure.toTransitInfoStateModel(),
    arrival = arrival.toTransitInfoStateModel(),
    ticketsInfo = ticketsInfo.map { it.toTicketInfoStateModel() },
    trainInfoAvailable = trainInfoAvailable,
    chooseSeatsOptionInfo = chooseSeatsOptionInfo,
    seatSelectionAvailable = seatSelectionAvailable,
)

/**
 * The arguments are positional, so time, datetime, destination and station must follow
 * TransitInfoStateModel's parameter order. Reordering that constructor would swap values here
 * silently wherever the swapped parameters share a type.
 */
private fun TransitInfoAPIModel.toTransitInfoStateModel() = TransitInfoStateModel(time, datetime, destination, station)

/**
 * A ticket class's state goes through the same toTicketAvailabilityStatusType as a day's state.
 * The seat-selection flags and both prices are copied unchanged.
 */
private fun TicketInfoAPIModel.toTicketInfoStateModel() = TicketInfoStateModel(
    id = id,
    title = title,
    price = price,
    ticketsAmount = ticketsAmount,
    carriageClassId = carriageClassId,
    carriageRankId = carriageRankId,
    state = state.toTicketAvailabilityStatusType(),
    seatSelectionEnabled = seatSelectionEnabled,
    seatSelectionEnabledPrice = seatSelectionEnabledPrice,
    seatSelectionDisabledPrice = seatSelectionDisabledPrice,
    scheduleSeatEnabled = scheduleSeatEnabled,
    ticketsAmountTitle = ticketsAmountTitle,
)

/**
 * The arguments are positional as well: id, number, name and filterCode must match
 * StationStateModel's parameter order.
 */
private fun StationAPIModel.toStationStateModel() = StationStateModel(id, number, name, filterCode)

/**
 * A null selected station stays null, and popular stations keep their order, each mapped the same
 * way as the selected one.
 */
private fun StationsAPIModel.toStationsStateModel() = StationsStateModel(
    selected = selected?.toStationStateModel(),
    popular = popular.map { it.toStationStateModel() },
)

/**
 * Each of the three link targets maps to the LinkType of the same name. This when has no else
 * branch, so a new LinkAPIType value stops the build here until it is mapped.
 */
private fun SearchInfoAPIModel.toSearchInfoStateModel() = SearchInfoStateModel(
    linkType = when (linkTarget) {
        LinkAPIType.BLANK -> LinkType.BLANK
        LinkAPIType.DEEP -> LinkType.DEEP
        LinkAPIType.DYNAMIC -> LinkType.DYNAMIC
    },
    dynamicLinkURL = dynamicLinkUrl.orEmpty(),
    text = text.orEmpty(),
    backgroundColor = backgroundColor.orEmpty(),
    imageUrl = imageUrl.orEmpty(),
)

/**
 * Each info line keeps only its description. The disability fields and passenger amounts are
 * copied as they are, and each seat option is rebuilt with its type translated.
 */
private fun PersonsFilterAPIModel.toPersonsFilterStateModel() = PersonsFilterStateModel(
    info = info.map { PersonsFilterInfoStateModel(it.description) },
    disability = disability,
    disabilityTitle = disabilityTitle,
    disabilityDescription = disabilityDescription,
    selectedAmount = selectedAmount,
    maxPassengerAmount = maxPassengerAmount,
    options = options.map {
        SeatOptionStateModel(
            id = it.id,
            title = it.title,
            description = it.description,
            type = when (it.type) {
                // This when also has no else branch, so a new SeatAPIType breaks the build here.
                // Min, max, amount and discount pass through unchanged.
                SeatAPIType.ADULT -> SeatType.ADULT
                SeatAPIType.TEENAGER -> SeatType.TEENAGER
            },
            min = it.min,
            max = it.max,
            amount = it.amount,
            discount = it.discount,
        )
    },
)

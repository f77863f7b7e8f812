/*
 * Loads ticket search data for a railway selection screen and maps it into that screen's state.
 * The invoke call sends a request through the delegate's repository on the delegate's io
 * dispatcher, built from the stored argument state and return date. On success it builds the
 * station, search section, departure and return schedule state. It writes them in one state
 * update, together with arguments synced to the response. On failure it puts the error into
 * uiState instead. The current state's screen mode, previously chosen ticket ids and arguments
 * decide the selected date label and which schedule entries are marked.
 */
package railway.selection.reducers

import app.railway.search2.SearchContract
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.railway.common.model.dashboard.SeatType
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import mappers.TransitDateMapper
import app.args.RailwaySelvoDorArgs
import app.departure.ArgsState
import app.departure.DepartureScreenState
import app.departure.ReturnScreenState
import railway.search.model.InfoModel
import railway.search.model.popularStations
import railway.search.model.SearchSectionState
import railway.search.model.StationModel
import railway.search.model.StationsSelectorState
import ticket.TicketDirection
import ticket.TrainDetailsState
import app.railway.ticketmap.toDateItem
import app.railway.ticketmap.toSegment

/**
 * Instances are run as a suspend function. The delegate supplies the dispatcher and repository,
 * args and returnDate shape the request, and screen owns the state that receives the result.
 */
internal class GetTicketDetailsContinuation(
    private val delegate: GetTicketTypeDetailsActionDelegate,
    val args: ArgsState,
    val returnDate: String?,
    val screen: SearchContract,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Suspends until the repository call finishes on the io dispatcher, so the state updates
        // below always run after the request completes.
        val result = withContext(delegate.dispatcherHolder.io) {
            delegate.repository.getSelvoDor(
                args.subscriptionId,
                args.departureNumber,
                args.arrivalNumber,
                args.departureDate,
                returnDate,
                args.arrivalObjectPresent,
                // Without a ticket code the request id from the screen arguments is sent instead
                if (args.subscriptionId == null) {
                    (screen.args as RailwaySelvoDorArgs).isForStationsTable ?: 0
                } else {
                    // When a subscription id is present, this argument is sent as null.
                    null
                },
                args.disability,
                args.numberOfPassengers,
                args.numberOfAdults,
                args.numberOfTeenagers,
            )
        }
        // A successful result holding null matches neither the success branch nor the error
        // branch, so the state is left unchanged.
        val ticketSearch = result.getOrNull()

        val state = screen.state
        if (ticketSearch != null) {
            // The departure date state is always mapped. Arrival is optional: when it is absent,
            // arrivalDate and the return label are null, and returnState below becomes null.
            val departureDate = TransitDateMapper.toDateState(ticketSearch.filter.departure)
            val arrivalDate = ticketSearch.filter.arrival?.let(TransitDateMapper::toDateState)
            val search = ticketSearch.filter.search

            // A missing departure title becomes an empty label, while a missing return title stays
            // null.
            val trainDestinationTitle = departureDate?.title.orEmpty()
            val trainArrivalTitle = arrivalDate?.title

            val selectedDeparture = search.departure.selected
            val departureStations = selectedDeparture?.let(TransitDateMapper::toStationItem)
            val departurePopularStations =
                search.departure.popular.map(TransitDateMapper::toStationItem)

            val selectedArrival = search.arrival.selected
            val arrivalStations = selectedArrival?.let(TransitDateMapper::toStationItem)
            val arrivalPopularStations = search.arrival.popular.map(TransitDateMapper::toStationItem)
            // Takes the first person option of type ADULT. If no such option exists, the quantity
            // written below falls back to 0, and the same holds for TEENAGER.
            val adultQuantity = search.personsFilter.options.find { item ->
                item.type == SeatType.ADULT
            }

            val teenagerQuantity = search.personsFilter.options.find { item ->
                item.type == SeatType.TEENAGER
            }
            val info = search.info
            // Selected stations stay null when nothing is chosen on that side, while the popular
            // lists are always mapped, possibly empty.
            val stations = StationsSelectorState(
                departure = StationModel(
                    selected = departureStations,
                    popular = departurePopularStations
                ),
                arrival = StationModel(
                    selected = arrivalStations,
                    popular = arrivalPopularStations
                ),
            )
            // popularStations gets its own side's model and selection first and the opposite
            // side's selection second, so the arguments are swapped for arrival. canProceed is
            // true only when a departure date and both stations are selected. returnDate reuses
            // search.arrivalDate, and isDisabledPassenger and isDatesPickerEnabled are always
            // false here.
            val searchSectionState = SearchSectionState(
                stations = stations,
                departurePopularStations = popularStations(stations.departure, departureStations, arrivalStations),
                arrivalPopularStations = popularStations(stations.arrival, arrivalStations, departureStations),
                selectedAmount = search.personsFilter.selectedAmount,
                adultQuantity = adultQuantity?.amount ?: 0,
                teenagerQuantity = teenagerQuantity?.amount ?: 0,
                isDisabledPassenger = false,
                isDatesPickerEnabled = false,
                departureDate = search.departureDate,
                arrivalDate = search.arrivalDate,
                disability = search.personsFilter.disability,
                returnDate = search.arrivalDate,
                departureDateLabel = trainDestinationTitle,
                returnDateLabel = trainArrivalTitle,
                departureTicketsQuantity = null,
                returnTicketsQuantity = null,
                info = info?.let {
                    InfoModel(it.linkType, it.text, it.backgroundColor, it.imageUrl, it.dynamicLinkURL)
                },
                canProceed = search.departureDate != null &&
                        selectedDeparture != null &&
                        selectedArrival != null
            )

            // These station numbers are written into argsState below, so the next request uses the
            // stations returned by this one.
            val departureNumber = selectedDeparture?.number
            val arrivalNumber = selectedArrival?.number

            // update may rerun this lambda if the state changes concurrently, so everything inside
            // is derived from the current value rather than from an earlier snapshot.
            state.update { current ->
                with(current) {
                    // The previously chosen departure ticket id is passed to toSegment so the
                    // rebuilt schedule can reflect that choice.
                    val selectedTicketId = selectedDataState.departureTicketId

                    val departureTrainsAndTime: DepartureScreenState? = ticketSearch.filter.let { filter ->
                        val departureDay =
                            filter.departure.days.firstOrNull { it.isSelected }

                        // Uses the first day flagged as selected; if no day is flagged, the
                        // selected date is an empty string.
                        val selectedDay = departureDay?.title ?: ""
                        val selectedDirection = TransitDateMapper.buildSearchTitle(search, isDeparture = true)

                        DepartureScreenState(
                            trainDetails = TrainDetailsState(
                                selectedDirection = selectedDirection,
                                selectedDate = selectedDay,
                                title = filter.departure.title,
                                dates = filter.departure.days.map { it.toDateItem() },
                            ),
                            ticketSchedule = filter.departure.schedules.map {
                                // The schedule entries are rebuilt from the response each time,
                                // and previous segments are not kept.
                                it.toSegment(selectedTicketId)
                            }
                        )
                    }

                    val selectedReturnTicketId = selectedDataState.returnTicketId
                    // Built only when the response has an arrival part; otherwise returnState is
                    // set to null, replacing any earlier return schedule.
                    val returnTrainsAndTime: ReturnScreenState? = ticketSearch.filter.arrival?.let { arrival ->
                        val selectedDay =
                            arrival.days.firstOrNull { it.isSelected }?.title

                        val selectedDirection = TransitDateMapper.buildSearchTitle(search, isDeparture = false)

                        ReturnScreenState(
                            trainDetails = TrainDetailsState(
                                selectedDirection = selectedDirection,
                                selectedDate = selectedDay ?: "",
                                title = arrival.title,
                                dates = arrival.days.map { it.toDateItem() },
                            ),
                            ticketSchedule = arrival.schedules.map { it.toSegment(selectedReturnTicketId) }
                        )
                    }

                    val isReturnTicketChanged = returnState
                        ?.trainDetails?.dates?.firstOrNull { it.isSelected } != null

                    // In RETURN mode the returnDate is reduced to month and day. Otherwise the
                    // departure date is.
                    val selectedDate = if (screenMode == TicketDirection.RETURN && returnDate != null) {
                        // In RETURN mode the label uses this request's returnDate when it is
                        // given. The "MM.dd" pattern turns a date of 5 March into "03.05".
                        parseTicketDate(returnDate).format(DateTimeFormatter.ofPattern("MM.dd"))
                    } else {
                        val dateFormatter = DateTimeFormatter.ofPattern("MM.dd")
                        // The request's departure date takes precedence over the one in the
                        // response; if both are null, the label is an empty string.
                        val nonNullDepartureDate = args.departureDate ?: search.departureDate
                        nonNullDepartureDate?.let { departureDte ->
                            parseTicketDate(departureDte).format(dateFormatter)
                        } ?: ""
                    }
                    // searchSection and editedSearchSection receive the same instance, so edits
                    // start from the loaded values. argsState is overwritten with the response's
                    // quantities, dates and station numbers, and the disability flag is stored as
                    // 1 or 0.
                    copy(
                        uiState = UiState.OK,
                        departureState = departureTrainsAndTime,
                        returnState = returnTrainsAndTime,
                        searchSection = searchSectionState,
                        editedSearchSection = searchSectionState,
                        stations = stations,
                        selectedDataState = selectedDataState.copy(date = selectedDate),
                        argsState = argsState.copy(
                            numberOfAdults = searchSectionState.adultQuantity,
                            numberOfTeenagers = searchSectionState.teenagerQuantity,
                            numberOfPassengers = searchSectionState.selectedAmount,
                            departureDate = searchSectionState.departureDate,
                            returnDate = searchSectionState.returnDate,
                            departureNumber = departureNumber,
                            arrivalNumber = arrivalNumber,
                            disability = if (search.personsFilter.disability) 1 else 0
                        )
                    )
                }
            }
        }
        // On failure getOrNull is null, so only this branch runs and the error object is kept in
        // uiState.
        result.exceptionOrNull()?.let { error ->
            state.update {
                it.copy(uiState = UiState.Error(error))
            }
        }
    }
}

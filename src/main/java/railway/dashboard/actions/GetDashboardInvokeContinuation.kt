/*
 * Runs as a suspending function that takes a CoroutineScope. It reads the route, dates, disability
 * flag and passenger counts from the screen's current state, fetches the dashboard through the
 * delegate's repository on the delegate's dispatcher, and then writes the result back in a single
 * state update. On success the model's search section becomes the station selectors and a
 * SearchSectionState. The model's sections list is split by subtype into ticket info, direct links
 * and destination data. On failure only uiState changes.
 */
package railway.dashboard.actions

import app.directlink.DirectLink
import app.directlink.DirectLinkDestination
import app.directlink.DirectLinkSectionIconModel
import app.railway.destinationpicker.DestinationPickerState
import app.railway.search.RailwaySearchContract
import ge.tnet.superapp.core.navigation.models.dashboard.ItemThemeType
import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.railway.common.model.dashboard.DestinationType
import ge.tnet.superapp.features.railway.common.model.dashboard.SeatType
import ge.tnet.superapp.features.railway.common.model.dashboard.SectionStateModel
import ge.tnet.superapp.features.railway.common.model.dashboard.SectionType
import ge.tnet.superapp.features.railway.common.model.dashboard.StationStateModel
import ge.tnet.superapp.features.railway.common.model.dashboard.ThemeStateModel
import ge.tnet.superapp.features.railway.common.model.dashboard.ThemeType
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import railway.search.model.InfoModel
import railway.search.model.SearchSectionState
import railway.search.model.StationItemModel
import railway.search.model.StationModel
import railway.search.model.StationsSelectorState
import railway.search.model.popularStations
import sections.SelectDestinationSection
import sections.SwitchState
import railway.repository.toSectionOptionItem
import ticket.TicketInfoItem
import ticket.TicketInfoSection

/**
 * Loads the dashboard for the request parameters held in screen state and maps it into the screen's
 * search section, stations, info, direct-link and destination sections.
 */
class GetDashboardInvokeContinuation(
    private val delegate: GetDashboardActionDelegate,
    private val screen: RailwaySearchContract,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The fetch runs on the IO dispatcher and the handlers below run back in the caller's
        // context. A failure sets an Error UI state.
        withContext(delegate.featureToggles.dispatcher) {
            // Each argument is read from screen.state.value at call time. The returned result
            // drives the onSuccess and onFailure chain below.
            delegate.repository.fetchDashboard(
                screen.state.value.departure,
                screen.state.value.arrival,
                screen.state.value.departureDate,
                screen.state.value.arrivalDate,
                screen.state.value.disability,
                screen.state.value.passengerAmount,
                screen.state.value.adultAmount,
                screen.state.value.teenagerAmount,
            )
        }.onSuccess { model ->
            val searchSection = model.searchSection
            // A side with no selected station maps to null, which keeps isDatesPickerEnabled and
            // canProceed false below.
            val departure = searchSection.departure.selected?.let(::toStationItem)
            val arrival = searchSection.arrival.selected?.let(::toStationItem)
            // Each side pairs its selected station with that side's full popular list. The same
            // object is stored both in the search section and in state.stations.
            val stations = StationsSelectorState(
                StationModel(departure, searchSection.departure.popular.map(::toStationItem)),
                StationModel(arrival, searchSection.arrival.popular.map(::toStationItem)),
            )
            // The same options list is passed to delegate.seatAmount once per SeatType to derive
            // the adult and teenager counts.
            val options = searchSection.personsFilter.options
            // arrivalDate and returnDate both take the model's arrivalDate. The two date labels
            // reuse the raw dates, and both ticket quantities start as null.
            val searchUi = SearchSectionState(
                stations = stations,
                // Suggestions are only offered while no station is selected on that side, at most
                // the first two popular stations.
                departurePopularStations = popularStations(stations.departure, departure, arrival),
                arrivalPopularStations = popularStations(stations.arrival, arrival, departure),
                selectedAmount = searchSection.personsFilter.selectedAmount,
                adultQuantity = delegate.seatAmount(SeatType.ADULT, options),
                teenagerQuantity = delegate.seatAmount(SeatType.TEENAGER, options),
                isDisabledPassenger = searchSection.personsFilter.disability,
                isDatesPickerEnabled = departure != null && arrival != null,
                departureDate = searchSection.departureDate,
                arrivalDate = searchSection.arrivalDate,
                disability = searchSection.personsFilter.disability,
                returnDate = searchSection.arrivalDate,
                departureDateLabel = searchSection.departureDate,
                returnDateLabel = searchSection.arrivalDate,
                departureTicketsQuantity = null,
                returnTicketsQuantity = null,
                info = searchSection.info?.let {
                    // A null info in the model leaves info null. Otherwise its five fields are
                    // copied across unchanged.
                    InfoModel(it.linkType, it.text, it.backgroundColor, it.imageUrl, it.dynamicLinkURL)
                },
                // True only when both stations and a departure date are set.
                canProceed = departure != null && arrival != null && searchSection.departureDate != null,
            )

            // The sections are rebuilt inside the same update that installs the new search
            // section, so collectors receive them together as one new state value.
            screen.state.update { state ->
                // Only the first RAILWAY_INFO_SECTION counts.
                val infoSection = model.sections.firstOrNull { it.sectionType == SectionType.RAILWAY_INFO_SECTION }
                    as? SectionStateModel.InfoSectionStateModel
                // Yields a one-element list when an info section is found and an empty list
                // otherwise, so ticketInfoSection is never set to null here.
                val infoSections = infoSection?.let {
                    listOf(
                        TicketInfoSection(
                            it.displayName,
                            it.icon.url,
                            it.items.map { item -> TicketInfoItem(item.content, item.iconUrl) }.toImmutableList(),
                        ),
                    )
                } ?: emptyList()

                // Every DirectLinkSectionStateModel becomes one DirectLink in the original order.
                // A null icon stays null, and each background color goes through toTheme.
                val directLinks = model.sections
                    .filterIsInstance<SectionStateModel.DirectLinkSectionStateModel>()
                    .map { link ->
                        // This when is used as a value, so it must cover every DestinationType.
                        val destination = when (link.destination) {
                            DestinationType.RAILWAY_NOTIFICATION_SUBSCRIPTION ->
                                DirectLinkDestination.RAILWAY_NOTIFICATION_SUBSCRIPTION
                        }
                        DirectLink(
                            link.icon?.let { DirectLinkSectionIconModel(it.url, it.backgroundColors.map(::toTheme)) },
                            link.displayName,
                            destination,
                        )
                    }

                // Builds one SelectDestinationSection per destination section. Each starts on
                // SwitchState.TODAY with a second argument of false, and uses the first selected
                // destination's title. When no destination is selected, or the title is blank, an
                // empty string is used instead.
                val destinationSections = model.sections
                    .filterIsInstance<SectionStateModel.DestinationSectionStateModel>()
                    .map { section ->
                        val selectedTitle = section.destinations.firstOrNull { it.isSelected }?.title
                        SelectDestinationSection(
                            section.displayName,
                            false,
                            SwitchState.TODAY,
                            if (selectedTitle.isNullOrBlank()) "" else selectedTitle,
                            section.options.today.map { it.toSectionOptionItem() }.toImmutableList(),
                            section.options.tomorrow.map { it.toSectionOptionItem() }.toImmutableList(),
                        )
                    }

                // The same destination sections are flattened into a single list of all their
                // destinations, in section order, for the picker.
                val destinations = model.sections
                    .filterIsInstance<SectionStateModel.DestinationSectionStateModel>()
                    .flatMap { it.destinations }

                // Setting uiState to OK replaces any earlier Error. The picker keeps its current
                // visibility and receives the freshly fetched destinations.
                state.copy(
                    uiState = UiState.OK,
                    searchSection = searchUi,
                    stations = stations,
                    ticketInfoSection = infoSections,
                    directLinkSection = directLinks,
                    selectDestinationSection = destinationSections,
                    destinationPickerState = DestinationPickerState(state.destinationPickerState.isVisible, destinations),
                )
            }
        }.onFailure { error ->
            screen.state.update { it.copy(uiState = UiState.Error(error)) }
        }
    }

    /**
     * Copies name, number and filterCode into a StationItemModel for both selected and popular
     * stations.
     */
    private fun toStationItem(station: StationStateModel) = StationItemModel(station.name, station.number, station.filterCode)

    /**
     * Any theme type other than DARK maps to LIGHT, and a null value becomes an empty string.
     */
    private fun toTheme(theme: ThemeStateModel) =
        ItemThemeParameterModel(if (theme.type == ThemeType.DARK) ItemThemeType.DARK else ItemThemeType.LIGHT, theme.value ?: "")
}

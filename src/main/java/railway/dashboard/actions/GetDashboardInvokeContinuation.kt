package railway.dashboard.actions

import app.railway.search.RailwaySearchContract
import destinationmodels.DestinationDay
import destinationmodels.DestinationSectionUiModel
import app.directlink.DirectLinkDestination
import directlinks.DirectLinkIconUiModel
import directlinks.DirectLinkUiModel
import formatting.formatDisplayDate
import ge.tnet.superapp.core.navigation.models.dashboard.ItemThemeType
import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.railway.common.model.dashboard.DestinationType
import ge.tnet.superapp.features.railway.common.model.dashboard.SeatType
import ge.tnet.superapp.features.railway.common.model.dashboard.SectionStateModel
import ge.tnet.superapp.features.railway.common.model.dashboard.SectionType
import ge.tnet.superapp.features.railway.common.model.dashboard.ThemeType
import infomodels.InfoItemUiModel
import infomodels.InfoSectionUiModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import mappers.toOptionUiModel
import navigation.NavigationCommand
import screenargs.DashboardArgs
import screenargs.TicketSelectionArgs
import searchmodels.SearchInfoUiModel
import searchmodels.SearchSectionUiModel
import searchmodels.StationGroupUiModel
import searchmodels.StationUiModel
import searchmodels.StationsUiModel
import serialization.encodeArgs

/**
 * Loads the dashboard for the request parameters held in screen state, maps it into UI state, and
 * may open ticket selection.
 */
class GetDashboardInvokeContinuation(
    private val delegate: GetDashboardActionDelegate,
    private val screen: RailwaySearchContract,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The fetch runs on the IO dispatcher and the handlers below run back in the caller's
        // context. A failure sets an Error UI state and clears isRefreshing.
        withContext(delegate.dispatchers.io) {
            // Parameters are read from the state as it is when the fetch starts. Null ids, dates
            // and counts are passed through unchanged.
            delegate.repository.fetchDashboard(
                screen.state.value.departureStationId,
                screen.state.value.arrivalStationId,
                screen.state.value.departureDate,
                screen.state.value.returnDate,
                screen.state.value.adultCount,
                screen.state.value.teenagerCount,
                screen.state.value.childCount,
                screen.state.value.infantCount,
            )
        }.onSuccess { model ->
            val searchSection = model.searchSection
            val departureStations = StationGroupUiModel(
                searchSection.departure.selected?.let { StationUiModel(it.name, it.number, it.filterCode) },
                searchSection.departure.popular.map { StationUiModel(it.name, it.number, it.filterCode) },
            )
            val arrivalStations = StationGroupUiModel(
                searchSection.arrival.selected?.let { StationUiModel(it.name, it.number, it.filterCode) },
                searchSection.arrival.popular.map { StationUiModel(it.name, it.number, it.filterCode) },
            )
            val stations = StationsUiModel(departureStations, arrivalStations)

            // Suggestions are only offered while no station is selected on that side.
            val arrivalSuggestions = if (searchSection.arrival.selected == null) {
                // At most the first two popular stations are suggested, or fewer if the list is
                // shorter.
                searchSection.arrival.popular.map { StationUiModel(it.name, it.number, it.filterCode) }.take(2)
            } else {
                emptyList()
            }
            val departureSuggestions = if (searchSection.departure.selected == null) {
                searchSection.departure.popular.map { StationUiModel(it.name, it.number, it.filterCode) }.take(2)
            } else {
                emptyList()
            }

            val selectedAmount = searchSection.personsFilter.selectedAmount
            // selectedAmount stays nullable for display, and selectedCount falls back to 0 when it
            // is null.
            val selectedCount = searchSection.personsFilter.selectedAmount ?: 0
            // True only when both departure and arrival have a selected station.
            val stationsSelected = searchSection.departure.selected != null && searchSection.arrival.selected != null
            val info = searchSection.info?.let {
                SearchInfoUiModel(it.linkType, it.text, it.backgroundColor, it.imageUrl, it.dynamicLinkURL)
            }
            val searchUi = SearchSectionUiModel(
                stations,
                departureSuggestions,
                arrivalSuggestions,
                selectedAmount,
                selectedCount,
                0,
                false,
                stationsSelected,
                searchSection.departureDate,
                searchSection.arrivalDate,
                searchSection.personsFilter.disability,
                searchSection.arrivalDate,
                searchSection.departureDate?.let { formatDisplayDate(it) },
                searchSection.arrivalDate?.let { formatDisplayDate(it) },
                null,
                null,
                info,
                false,
            )

            // The section lists are built inside update, so a rerun of the lambda rebuilds them
            // from the same model.
            screen.state.update { state ->
                val infoSection = model.sections.firstOrNull { it.sectionType == SectionType.RAILWAY_INFO_SECTION }
                    as? SectionStateModel.InfoSectionStateModel
                // Only the first RAILWAY_INFO_SECTION counts. If it is not an
                // InfoSectionStateModel, no info section is shown.
                val infoSections = if (infoSection != null) {
                    listOf(
                        InfoSectionUiModel(
                            infoSection.displayName,
                            infoSection.icon.url,
                            infoSection.items.map { InfoItemUiModel(it.content, it.iconUrl) }.toImmutableList(),
                        ),
                    )
                } else {
                    emptyList()
                }

                val directLinks = model.sections
                    .filterIsInstance<SectionStateModel.DirectLinkSectionStateModel>()
                    .map { link ->
                        val displayName = link.displayName
                        // Any theme other than DARK maps to LIGHT, and a missing colour value
                        // becomes an empty string.
                        val icon = link.icon?.let { linkIcon ->
                            DirectLinkIconUiModel(
                                linkIcon.url,
                                linkIcon.backgroundColors.map { theme ->
                                    ItemThemeParameterModel(
                                        if (theme.type == ThemeType.DARK) ItemThemeType.DARK else ItemThemeType.LIGHT,
                                        theme.value ?: "",
                                    )
                                },
                            )
                        }
                        // This when is used as a value, so it must cover every DestinationType,
                        // and adding a type breaks compilation here.
                        val destination = when (link.destination) {
                            DestinationType.RAILWAY_NOTIFICATION_SUBSCRIPTION ->
                                DirectLinkDestination.RAILWAY_NOTIFICATION_SUBSCRIPTION
                        }
                        DirectLinkUiModel(icon, displayName)
                    }

                val destinationSections = model.sections
                    .filterIsInstance<SectionStateModel.DestinationSectionStateModel>()
                    .map { section ->
                        val selectedTitle = section.destinations.firstOrNull { it.isSelected }?.title
                        // The title comes from the first selected destination. A missing or blank
                        // title becomes an empty string.
                        DestinationSectionUiModel(
                            section.displayName,
                            false,
                            DestinationDay.TOMORROW,
                            if (selectedTitle.isNullOrBlank()) "" else selectedTitle,
                            section.options.today.map { toOptionUiModel(it) }.toImmutableList(),
                            section.options.tomorrow.map { toOptionUiModel(it) }.toImmutableList(),
                        )
                    }

                // Destinations from all destination sections are merged into one picker list, in
                // section order.
                val destinations = model.sections
                    .filterIsInstance<SectionStateModel.DestinationSectionStateModel>()
                    .flatMap { it.destinations }

                // A successful load always marks the UI as OK and clears isRefreshing.
                state.copy(
                    uiState = UiState.OK,
                    searchSection = searchUi,
                    stations = searchUi.stations,
                    infoSections = infoSections,
                    directLinks = directLinks,
                    destinationSections = destinationSections,
                    destinationPicker = state.destinationPicker.copy(destinations = destinations),
                    isRefreshing = false,
                )
            }

            // Navigation happens only when openSelvoDor is set and pendingRedirect is
            // non-empty. Otherwise the flag and the request parameters stay as they are.
            if (screen.state.value.openSelvoDor) {
                // The screen args must be DashboardArgs here, or the cast throws.
                val pendingRedirect = (screen.args() as DashboardArgs).pendingRedirect
                if (!pendingRedirect.isNullOrEmpty()) {
                    val navigator = delegate.navigator
                    // Seat counts come from the returned filter options, not from the counts sent
                    // in the request.
                    val adults = delegate.seatCount(SeatType.ADULT, model.searchSection.personsFilter.options)
                    val teenagers = delegate.seatCount(SeatType.TEENAGER, model.searchSection.personsFilter.options)
                    // A missing station id is sent as 0.
                    val arrivalStationId = screen.state.value.arrivalStationId ?: 0
                    val departureStationId = screen.state.value.departureStationId ?: 0
                    // disabledCount is 1 when disability is set and 0 otherwise. tripType is 11
                    // when a return date exists and 0 otherwise.
                    val disability = 1.takeIf { searchUi.disability } ?: 0
                    val tripType = 11.takeIf { searchUi.arrivalDate != null } ?: 0
                    val args = TicketSelectionArgs(
                        adultCount = adults,
                        teenagerCount = teenagers,
                        passengerCount = searchUi.selectedAmount,
                        departureDate = searchUi.departureDate ?: "",
                        returnDate = searchUi.arrivalDate,
                        tripType = tripType,
                        departureStationId = departureStationId,
                        arrivalStationId = arrivalStationId,
                        childCount = 0,
                        disabledCount = disability,
                    )
                    // The args are encoded into the route's args query parameter.
                    navigator.navigate(NavigationCommand("RailwaySelvoDorScreen?args=" + encodeArgs(args)))

                    // The request parameters are cleared once the ticket selection screen is opened.
                    screen.state.update {
                        // Resetting openSelvoDor keeps a later successful load from
                        // navigating again.
                        it.copy(
                            openSelvoDor = false,
                            arrivalStationId = null,
                            departureStationId = null,
                            departureDate = null,
                            returnDate = null,
                            adultCount = null,
                            teenagerCount = null,
                            childCount = null,
                            infantCount = null,
                        )
                    }
                }
            }
        }.onFailure { error ->
            screen.state.update { it.copy(uiState = UiState.Error(error), isRefreshing = false) }
        }
    }
}

/*
 * Defines the railway search screen's contract: the State held in a MutableStateFlow, the
 * SearchView commands that can be issued, and a SearchPresenter that reduces IdentifiedAction
 * values. State starts in UiState.Loading with no search or station sections and empty lists. Its
 * route and passenger fields share names with the query parameters of the railway search and
 * dashboard calls.
 */
package app.railway.search

import app.args.RailwayDashboardArgs
import app.mvi.ScreenModel
import app.mvi.ScreenReducer
import app.mvi.ScreenCommands
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.action2.IdentifiedAction
import sections.SelectDestinationSection
import sections.SwitchState
import app.directlink.DirectLink
import app.directlink.DirectLinkDestination
import ge.tnet.superapp.core.ui.models.UiState
import app.railway.destinationpicker.DestinationPickerState
import railway.search.model.SearchSectionState
import railway.search.model.StationItemModel
import railway.search.model.StationsSelectorState
import ticket.TicketInfoSection

interface RailwaySearchContract : ScreenModel<RailwayDashboardArgs, RailwaySearchContract.State, RailwaySearchContract.SearchView, RailwaySearchContract.SearchPresenter> {

    /**
     * Typed as MutableStateFlow so holders of the contract can both observe and replace the
     * current State.
     */
    override val state: MutableStateFlow<State>

    /**
     * All fields are vals, so any change means emitting a new instance, for example through copy.
     */
    data class State(

        val uiState: UiState = UiState.Loading,
        val searchSection: SearchSectionState? = null,
        val stations: StationsSelectorState? = null,
        val ticketInfoSection: List<TicketInfoSection> = emptyList(),

        val directLinkSection: List<DirectLink> = emptyList(),
        val selectDestinationSection: List<SelectDestinationSection> = emptyList(),
        val destinationSectionUiState: UiState = UiState.OK,
        val destinationPickerState: DestinationPickerState = DestinationPickerState(),

        val displayLoader: Boolean = false,
        val fromDeeplink: Boolean = false,

        val arrival: Int? = null,
        val departure: Int? = null,
        val departureDate: String? = null,
        val arrivalDate: String? = null,
        val disability: Int? = null,
        val passengerAmount: Int? = null,
        val adultAmount: Int? = null,
        val teenagerAmount: Int? = null,
    )

    interface SearchView : ScreenCommands {
        // isArrival selects which end this applies to.
        fun setProgressVisible(isArrival: Boolean)
        /**
         * Picks a station for one end: isDeparture says which.
         */
        fun showSearchSection(isDeparture: Boolean, station: StationItemModel)
        fun showStations(destination: DirectLinkDestination)
        fun showDateRange(destinationType: String, destination: String)
        fun showDestinationPicker(switchState: SwitchState)
        fun showDirectLink(title: String, description: String, type: String)
        /**
         * Shows or hides the destination picker.
         */
        fun setDisplayLoader(value: Boolean)
        // The flag here is isDeparture, while setProgressVisible takes isArrival, so true selects
        // different ends in these two calls.
        fun setFromDeeplink(isDeparture: Boolean)
        fun showEmptyState()
        fun clearTicketInfo()
        fun setDestinationLoading(force: Boolean)
        fun showError(deeplink: String)
    }

    /**
     * Adds no members of its own; it only fixes the action type that ScreenReducer handles to
     * IdentifiedAction.
     */
    interface SearchPresenter : ScreenReducer<IdentifiedAction>
}

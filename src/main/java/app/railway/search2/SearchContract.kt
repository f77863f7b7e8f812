/*
 * Defines the contract of the railway search screen: its arguments type, one immutable State
 * snapshot, the View2 commands and the Effect reducer of identified actions. State is held in a
 * MutableStateFlow, so each change replaces the whole snapshot and collectors see every new value.
 * View2 lists the operations the screen can request, such as loading, per-train selection,
 * subtitle, screen mode and enabling the proceed button.
 */
package app.railway.search2

import app.args.RailwaySelvoDorArgs
import app.departure.ArgsState
import app.departure.DepartureScreenState
import app.departure.ReturnScreenState
import app.departure.SelectedDataState
import app.mvi.ScreenModel
import app.mvi.ScreenReducer
import app.mvi.ScreenCommands
import app.railway.screens.TrainInfoState
import railway.search.model.SearchSectionState
import railway.search.model.StationItemModel
import railway.search.model.StationsSelectorState
import app.seatselection.EnabledSeatSelectionState
import ticket.TicketDirection
import app.ui.action2.IdentifiedAction
import ge.tnet.superapp.core.ui.models.UiState
import kotlinx.coroutines.flow.MutableStateFlow

interface SearchContract :
    ScreenModel<RailwaySelvoDorArgs, SearchContract.State, SearchContract.View2, SearchContract.Effect> {

    /** Every delegate updates the state. */
    override val state: MutableStateFlow<State>

    /**
     * Every field has a default, so State() is the starting snapshot: uiState is Loading, the mode
     * is DEPARTURE, every flag is false and the nullable sections stay absent until filled.
     */
    data class State(
        val uiState: UiState = UiState.Loading,
        val screenMode: TicketDirection = TicketDirection.DEPARTURE,
        val departureState: DepartureScreenState? = null,
        val returnState: ReturnScreenState? = null,
        val trainInfo: TrainInfoState = TrainInfoState(),
        val searchSection: SearchSectionState? = null,
        val editedSearchSection: SearchSectionState? = null,
        val stations: StationsSelectorState? = null,
        val openTrainInfo: Boolean = false,
        val openEnabledSeatSelection: Boolean = false,
        val openEditFlow: Boolean = false,
        val selectSeat: EnabledSeatSelectionState? = null,
        val canProceed: Boolean = false,
        val displaySelectDateEmptyState: Boolean = false,
        val selectedDataState: SelectedDataState = SelectedDataState(),
        val argsState: ArgsState = ArgsState(),
    )

    /**
     * Effect is a ScreenReducer specialised to IdentifiedAction, so actions reach the screen
     * through that reducer type.
     */
    interface Effect : ScreenReducer<IdentifiedAction>

    /**
     * Each command returns Unit and takes only flags, identifiers, a date string, a station or a
     * mode.
     */
    interface View2 : ScreenCommands {
        fun setLoading(value: Boolean)

        // The train identifier comes with the flag, so selection is set for one train, not for the
        // whole list.
        fun setStationSelected(trainIdentifier: String, value: Boolean)

        /**
         * Loads the trains again: force reloads a screen that is already shown, fromEditFlow drops
         * the subscription the search came from.
         */
        fun setSwapEnabled(force: Boolean, fromEditFlow: Boolean)

        fun setErrorMessage(ticketId: String)

        fun showSegment(isDeparture: Boolean, station: StationItemModel)

        fun setDateVisible(isArrival: Boolean)

        fun showEmptyState()

        /**
         * The ticket and whether its seat options open, in one call.
         */
        fun setTitleVisible(ticketId: String, value: Boolean)

        fun clearSelection()

        fun setSubtitle(date: String)

        fun setScreenMode(screenMode: TicketDirection)

        fun setProceedEnabled(enabled: Boolean)
    }
}

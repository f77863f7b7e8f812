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

/**
 * Binds the screen's args, state, view and effect types together for the ScreenModel base.
 */
interface SearchContract :
    ScreenModel<RailwaySelvoDorArgs, SearchContract.State, SearchContract.View2, SearchContract.Effect> {

    /**
     * The defaults are the screen before data arrives: loading, departure direction, nothing
     * selected, and proceeding disabled.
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
     * Effects are reducers over IdentifiedAction.
     */
    interface Effect : ScreenReducer<IdentifiedAction>

    interface View2 : ScreenCommands {
        fun setLoading(loading: Boolean)

        fun setStationSelected(station: String, selected: Boolean)

        /**
         * Enabled and visible are separate, so swap can be shown while it is disabled.
         */
        fun setSwapEnabled(enabled: Boolean, visible: Boolean)

        fun setErrorMessage(message: String)

        fun showSegment(show: Boolean, station: StationItemModel)

        fun setDateVisible(isVisible: Boolean)

        fun showEmptyState()

        /**
         * The title text and its visibility are set in one call.
         */
        fun setTitleVisible(message: String, visible: Boolean)

        fun clearSelection()

        fun setSubtitle(subtitle: String)

        fun setScreenMode(screenMode: TicketDirection)

        fun setProceedEnabled(enabled: Boolean)
    }
}

/*
 * Declares the passengers screen contract: a screen model that exposes a mutable state flow of
 * State, plus the commands its View must offer.
 */
package app.passengers

import app.args.RailwayPassengersArgs
import app.mvi.ScreenModel
import app.mvi.ScreenCommands
import app.passengers.state.DisabledPassengerState
import app.passengers.state.PassengerType
import app.passengers.state.PassengersQuantityState
import app.state.ChangeDirection
import kotlinx.coroutines.flow.MutableStateFlow
import ge.tnet.superapp.core.ui.models.UiState

interface PassengersContract : ScreenModel<RailwayPassengersArgs, PassengersContract.State, PassengersContract.View, Any> {

    override val state: MutableStateFlow<State>

    /**
     * Starts in loading with no quantity or disabled-passenger sub-state, zero adults and
     * teenagers, and a total of one.
     */
    data class State(
        val uiState: UiState = UiState.Loading,
        val passengersQuantityState: PassengersQuantityState? = null,
        val disabledPassengerState: DisabledPassengerState? = null,
        val adultQuantity: Int = 0,
        val teenagerQuantity: Int = 0,
        val totalQuantity: Int = 1
    )

    /**
     * Commands the screen model can issue: dismiss, open ticket details for a passenger type and
     * change direction, and enable or disable submit.
     */
    interface View : ScreenCommands {
        fun dismiss()
        fun showTicketDetails(passengerType: PassengerType, changeDirection: ChangeDirection)
        fun setSubmitEnabled(isEnabled: Boolean)
    }
}

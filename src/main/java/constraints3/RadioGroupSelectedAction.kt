/*
 * Handles a radio option selection by clearing focus, then dispatching an update that sets the
 * reservation detail's value to the chosen radio group option's id.
 */
package constraints3

import androidx.compose.ui.focus.FocusManager
import app.reservation.ReservationDetailsAction
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.RadioGroupValueStateModel
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsStateModel
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsValueStateModel

class RadioGroupSelectedAction(
    private val loading: FocusManager,
    private val eventSink: ActionDispatcher,
    private val radioGroupValueState: RadioGroupValueStateModel,
    private val reservation: ReservationDetailsStateModel,
    private val valueState: ReservationDetailsValueStateModel,
): Function1<Boolean, Unit> {

    override fun invoke(selected: Boolean) {
        // Passing true forces the focused field to give up focus, so the keyboard closes before
        // the update is dispatched.
        loading.clearFocus(true)
        // The update names its target twice, by the reservation's id and by the detail state
        // object, and uses the option's id as the new value.
        eventSink.dispatch(
            action = ReservationDetailsAction.UpdateReservationDetails(
                value = radioGroupValueState.id,
                reservationDetailsId = reservation.id,
                reservationDetail = valueState
            )
        )
    }
}

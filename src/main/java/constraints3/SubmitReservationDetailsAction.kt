/*
 * Clears focus, then dispatches a reservation detail update that carries only the reservation id
 * and the detail state, with no explicit value.
 */
package constraints3

import androidx.compose.ui.focus.FocusManager
import app.reservation.ReservationDetailsAction
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsStateModel
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsValueStateModel

class SubmitReservationDetailsAction(
    private val loading: FocusManager,
    private val eventSink: ActionDispatcher,
    private val reservation: ReservationDetailsStateModel,
    private val valueState: ReservationDetailsValueStateModel,
): Function0<Unit> {

    override fun invoke() {
        // Forced clearing moves focus off the current field before the dispatcher receives the
        // update.
        loading.clearFocus(true)
        // value is omitted here, so the default declared by UpdateReservationDetails applies.
        eventSink.dispatch(
            action = ReservationDetailsAction.UpdateReservationDetails(
                reservationDetailsId = reservation.id,
                reservationDetail = valueState
            )
        )
    }
}

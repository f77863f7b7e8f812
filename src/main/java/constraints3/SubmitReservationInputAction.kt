/*
 * Turns text supplied by the caller into reservation detail updates. Each invoke dispatches one
 * UpdateReservationDetails carrying the given string, the reservation id and the detail state.
 */
package constraints3

import app.reservation.ReservationDetailsAction
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsStateModel
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsValueStateModel

class SubmitReservationInputAction(
    private val eventSink: ActionDispatcher,
    private val reservation: ReservationDetailsStateModel,
    private val valueState: ReservationDetailsValueStateModel,
): Function1<String, Unit> {

    /**
     * Unlike the submit actions, this does not clear the focus.
     */
    override fun invoke(value: String) {
        // Every call dispatches at once, so each value passed in produces its own update. Nothing
        // here debounces the calls or skips repeated values.
        eventSink.dispatch(
            action = ReservationDetailsAction.UpdateReservationDetails(
                value = value,
                reservationDetailsId = reservation.id,
                reservationDetail = valueState
            )
        )
    }
}

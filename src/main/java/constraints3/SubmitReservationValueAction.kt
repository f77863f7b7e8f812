package constraints3

import androidx.compose.runtime.MutableState
import app.reservation.ReservationDetailsAction
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsValueStateModel

class SubmitReservationValueAction(
    private val loading: MutableState<Boolean>,
    private val eventSink: ActionDispatcher,
    private val valueState: ReservationDetailsValueStateModel,
): Function0<Unit> {

    override fun invoke() {
        // Loading is switched on before dispatch, and this class never clears it.
        loading.value = true
        eventSink.dispatch(
            action = ReservationDetailsAction.ReservationDetailClicked(valueState)
        )
    }
}

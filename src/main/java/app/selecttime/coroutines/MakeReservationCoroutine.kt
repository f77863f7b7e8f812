/*
 * Sends the selected day and time slot to start an order payment, then navigates and reports the
 * outcome. State goes to Loading first and back to OK or Error when the call ends. If
 * reservationDate is non-empty, the user goes back to the order details route and sees a success
 * snackbar. Otherwise checkout opens with the paymentId returned by the call.
 */
package app.selecttime.coroutines

import app.navigation.args.CheckoutScreenRoute
import app.ui.action2.NavigateAction
import app.ui.action2.ActionNavigateBackTo
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.CardProcessingType
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.state.services.presentation.selectTime.vm.SelectTimeScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun SelectTimeScreenViewModel.makeReservation() {
    state.update { it.copy(uiState = UiState.Loading) }

    // The day that holds the selected time slot
    val selectedDate = state.value.reservationTimes.days.find { day -> day.timeSlots.any { it.selected } }
    val selectedTime = findSelectedTime(state.value)

    val initializeOrderPaymentResult = withContext(addressDispatchers?.io ?: Dispatchers.IO) {
        // If no slot is selected, date and time are sent as empty strings, because no selection
        // check happens first.
        queueReservationRepository.initializeOrderPayment(
            paymentId = args.paymentId,
            date = selectedDate?.fullDate.orEmpty(),
            time = selectedTime?.time.orEmpty()
        )
    }

    initializeOrderPaymentResult.onSuccess { queuePaymentInfo ->
        state.update { it.copy(uiState = UiState.OK) }
        actionDispatcher.dispatch(
            if (state.value.reservationDate.isNotEmpty()) {
                // The route pattern is passed as written, with its orderId placeholder unfilled.
                ActionNavigateBackTo("OrderDetailsScreen?orderId={orderId}")
            } else NavigateAction(
                CheckoutScreenRoute.buildRoute(
                    paymentId = queuePaymentInfo.paymentId,
                    cardProcessingType = CardProcessingType.QUEUE_RESERVATION
                )
            )
        )
        // This repeats the condition from the dispatch, so the success snackbar appears only on
        // the navigate-back path.
        if (state.value.reservationDate.isNotEmpty()) {
            showAlertSnackBar(
                text = stringProvider.getString(R.string.change_order_success_text),
                type = AlertSnackBarType.SUCCESS
            )
        }
    }

    initializeOrderPaymentResult.exceptionOrNull()?.let { error ->
        error.message?.let {
            showAlertSnackBar(
                text = it,
                type = AlertSnackBarType.ERROR
            )
        }
        state.update { it.copy(uiState = UiState.Error(error)) }
    }
}

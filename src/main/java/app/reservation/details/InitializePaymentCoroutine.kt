/*
 * Submits the current form values to start a payment and routes the outcome. On success, loading
 * is cleared, and the code navigates to the time selection screen only when a payment id comes
 * back. A validation failure turns each field error into an update action for the matching detail
 * and restores the OK state. Any other failure is stored as an error.
 */
package app.reservation.details

import app.navigation.encodeUrlArgument
import app.reservation.ReservationDetailsAction
import app.reservation2.toValueMap
import app.ui.action2.NavigateAction
import app.validation.ApiException
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsValueDataKeyType
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.vm.ReservationDetailsScreenViewModel
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.withContext

suspend fun ReservationDetailsScreenViewModel.initializePaymentCoroutine() {
    state.updateAndGet { it.copy(uiState = UiState.Loading) }
    withContext(reservationSource.io) {
        queueReservationRepository.initializePayment(
            serviceId.serviceId,
            state.value.toValueMap()
        )
    }.onSuccess { response ->
        state.updateAndGet { it.copy(uiState = UiState.OK) }
        // An empty paymentId leaves the screen in the OK state without navigating anywhere.
        if (response.paymentId.isNotEmpty()) {
            actionDispatcher.dispatch(
                NavigateAction(
                    destination = "SelectReservationTimeScreen?paymentId=${response.paymentId.encodeUrlArgument()}"
                )
            )
        }
    }.onFailure { error ->
        if (error is ApiException.ValidationException) {
            error.errors.forEach { validationError ->
                if (validationError.field.isNotEmpty()) {
                    // Field names are uppercased and compared with enum constant names, so a field
                    // "email" would match only a constant named EMAIL. Unmatched fields, fields
                    // with no found entry and entries with a null value are skipped silently.
                    ReservationDetailsValueDataKeyType.values().firstOrNull {
                        it.name == validationError.field.uppercase()
                    }?.let { findValueEntry(it) }?.let { entry ->
                        entry.value?.let { value ->
                            actionDispatcher.dispatch(
                                ReservationDetailsAction.UpdateReservationDetails(
                                    errorMessages = validationError.messages,
                                    reservationDetailsId = entry.key,
                                    reservationDetail = value,
                                )
                            )
                        }
                    }
                }
            }
            // The state returns to OK rather than Error, so the field messages reach the screen
            // only through the dispatched actions.
            state.updateAndGet { it.copy(uiState = UiState.OK) }
        } else {
            state.updateAndGet { it.copy(uiState = UiState.Error(error)) }
        }
    }
}

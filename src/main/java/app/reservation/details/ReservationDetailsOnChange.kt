/*
 * Handles a change made on one reservation detail field. It swaps in the new values for the detail
 * with the matching id inside the view model's state flow, then, if the selected value requests it
 * and there are no validation errors, dispatches an action to fetch reservation details triggered
 * by that value's data key.
 */
package app.reservation.details

import app.reservation.ReservationDetailsAction
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsValueStateModel
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.vm.ReservationDetailsScreenViewModel
import kotlinx.coroutines.flow.update

/**
 * Used as a callback taking the new value list; the constructor captures the selected field, its
 * current error messages and the target detail id.
 */
class ReservationDetailsOnChange(
    private val selectedValue: ReservationDetailsValueStateModel,
    private val errorMessages: List<String>,
    private val viewModel: ReservationDetailsScreenViewModel,
    private val reservationDetailsId: String,
) : (List<ReservationDetailsValueStateModel>?) -> Unit {

    override fun invoke(newValues: List<ReservationDetailsValueStateModel>?) {
        // A null list leaves state untouched, but the request step below still runs.
        newValues?.let { values ->
            viewModel.state.update { currentState ->
                currentState.copy(
                    reservationDetails = currentState.reservationDetails.map {
                        // Only the detail whose id matches gets new values; if none matches, every
                        // entry is kept as is.
                        if (it.id == reservationDetailsId) {
                            it.copy(values = values)
                        } else {
                            it
                        }
                    }
                )
            }
        }
        // Reads requestOnChange from whichever of the four subtypes selectedValue is; any other
        // subtype yields false.
        val requestNextValue =
            (selectedValue as? ReservationDetailsValueStateModel.SelectReservationDetail)?.requestOnChange
                ?: (selectedValue as? ReservationDetailsValueStateModel.SwitchReservationDetail)?.requestOnChange
                ?: (selectedValue as? ReservationDetailsValueStateModel.RadioReservationDetail)?.requestOnChange
                ?: (selectedValue as? ReservationDetailsValueStateModel.CheckboxReservationDetail)?.requestOnChange
                ?: false
        when {
            // Both conditions must hold: a field flagged to request that still has one error
            // message dispatches nothing.
            requestNextValue && errorMessages.isEmpty() -> {
                viewModel.actionDispatcher.dispatch(
                    ReservationDetailsAction.GetReservationDetails(
                        trigger = selectedValue.dataKey
                    )
                )
            }

            else -> {}
        }
    }
}

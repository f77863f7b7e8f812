/*
 * Reservation-details actions, each passing a fixed id string to Action: two carry a
 * ReservationDetailsValueStateModel, one requests details and one starts payment.
 */
package app.reservation

import app.ui.action2.Action
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsValueDataKeyType
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsValueStateModel

sealed class ReservationDetailsAction(actionId: String) : Action(actionId) {
    /**
     * Internal to the module; value, valueId and errorMessages default to empty, so only
     * reservationDetailsId and reservationDetail must be given.
     */
    internal data class UpdateReservationDetails(
        val value: String = "",
        val valueId: String = "",
        val errorMessages: List<String> = emptyList(),
        val reservationDetailsId: String,
        val reservationDetail: ReservationDetailsValueStateModel
    ): ReservationDetailsAction("UpdateReservationDetails")

    data class ReservationDetailClicked(
        val reservationDetail: ReservationDetailsValueStateModel
    ): ReservationDetailsAction("ReservationDetailClicked")

    /**
     * Called with no arguments, requiresPayload is true and trigger is null.
     */
    data class GetReservationDetails(val requiresPayload : Boolean = true, val trigger : ReservationDetailsValueDataKeyType? = null ): ReservationDetailsAction("GetReservationDetails")
    object InitializePayment: ReservationDetailsAction("InitializePayment")
}

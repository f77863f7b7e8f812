/*
 * Holds a single payment identifier string for reservation-details state.
 */
package ge.tnet.superapp.features.state.services.presentation.reservationDetails.models

data class InitializePaymentStateModel(
    val paymentId: String
)

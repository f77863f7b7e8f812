/*
 * Pairs a title with content text for a reservation-details popup.
 */
package ge.tnet.superapp.features.state.services.presentation.reservationDetails.models

data class ReservationDetailPopupStateModel(
    val title: String,
    val content: String
)

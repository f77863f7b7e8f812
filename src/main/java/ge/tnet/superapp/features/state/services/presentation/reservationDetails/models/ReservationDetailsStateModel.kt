/*
 * Groups the reservation details as an identifier, an optional title and a list of values.
 */
package ge.tnet.superapp.features.state.services.presentation.reservationDetails.models

data class ReservationDetailsStateModel(
    val id: String,
    val title: String?,
    val values: List<ReservationDetailsValueStateModel>
)

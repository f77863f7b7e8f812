/*
 * Plain UI state pairing an optional reservation date with its per-date slot groups.
 */
package ge.tnet.superapp.features.state.services.presentation.reservationDetails.models

data class ReservationsStateModel(
    val reservationDate: String?,
    val slots: List<ReservationTimesStateModel>
)

/*
 * Lists the kinds a reservation-details value can take, from INPUT and TOGGLE through CHECKBOX and
 * INFO.
 */
package ge.tnet.superapp.features.state.services.presentation.reservationDetails.models

enum class ReservationDetailsValueType {
    INPUT,
    TOGGLE,
    SELECT,
    RADIO_GROUP,
    CHECKBOX,
    INFO
}

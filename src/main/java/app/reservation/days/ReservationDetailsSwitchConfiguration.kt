/*
 * Holds a switch row's label, on state and enabled flag.
 */
package app.reservation.days

data class ReservationDetailsSwitchConfiguration(
    val label: String,
    val switchState: Boolean,
    val enabled: Boolean
)

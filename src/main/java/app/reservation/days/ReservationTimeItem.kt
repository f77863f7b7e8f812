/*
 * Holds one time slot's text, whether it can be booked, and whether it is chosen.
 */
package app.reservation.days

data class ReservationTimeItem(
    val time: String,
    val available: Boolean,
    val selected: Boolean
) {
    fun withSelected(selected: Boolean) = ReservationTimeItem(time, available, selected)
}

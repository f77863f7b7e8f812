/*
 * Immutable day entry; hasTimeSlots is stored separately and need not match timeSlots' emptiness.
 */
package app.reservation.days

data class ReservationDayItem(
    val id: String,
    val fullDate: String,
    val num: String,
    val numColor: String,
    val month: String,
    val day: String,
    val hasTimeSlots: Boolean,
    val timeSlots: List<ReservationTimeItem>
)

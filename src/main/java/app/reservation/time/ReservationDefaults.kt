/*
 * Holds a shared constant initial value of zero for reservations.
 */
package app.reservation.time

interface ReservationDefaults {
    companion object {
        const val initialValue = 0
    }
}

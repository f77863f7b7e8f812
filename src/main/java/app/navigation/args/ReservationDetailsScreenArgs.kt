/*
 * Wraps the single service id for the reservation details screen.
 */
package app.navigation.args

data class ReservationDetailsScreenArgs(val serviceId: String)

/*
 * Carries the single argument of the reservation time screen, which is the payment id.
 */
package app.navigation.args

data class SelectReservationTimeScreenArgs(
    val paymentId: String
)

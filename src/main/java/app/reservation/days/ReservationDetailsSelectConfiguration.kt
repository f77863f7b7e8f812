/*
 * Same as the input configuration without a keyboard type, and consumed by ReservationSelectField.
 */
package app.reservation.days

data class ReservationDetailsSelectConfiguration(
    val value: String?,
    val label: String,
    val enabled: Boolean,
    val errorMessage: String?,
)

/*
 * Describes one text input: a null value renders empty, and a non-empty errorMessage adds the info
 * icon.
 */
package app.reservation.days

import androidx.compose.ui.text.input.KeyboardType

data class ReservationDetailsInputConfiguration(
    val type: KeyboardType,
    val value: String?,
    val label: String,
    val enabled: Boolean,
    val errorMessage: String?,
)

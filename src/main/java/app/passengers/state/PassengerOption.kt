/*
 * One passenger-type row: its texts, an optional discount label, its type and its counter state.
 */
package app.passengers.state

import app.state.MechanicalCounterState

data class PassengerOption(
    val title: String,
    val description: String,
    val discount: String?,
    val type: PassengerType,
    val mechanicalCounterState: MechanicalCounterState,
)

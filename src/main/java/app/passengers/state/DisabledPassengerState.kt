/*
 * Holds the disabled-passenger block's title, description and selection flag.
 */
package app.passengers.state

data class DisabledPassengerState(
    val title: String,
    val description: String,
    val isSelected: Boolean,
)

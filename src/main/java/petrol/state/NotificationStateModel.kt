/*
 * Immutable pairing of a petrol key with an on/off notification flag.
 */
package petrol.state

data class NotificationStateModel(
    val petrolKey: String,
    val notificationState: Boolean,
)

/*
 * Wraps a single notification on or off flag as its own state model.
 */
package ge.tnet.superapp.features.technical.inspection.models

data class NotificationStateModel(
    val notificationState: Boolean
)

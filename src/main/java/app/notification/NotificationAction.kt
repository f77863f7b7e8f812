/*
 * Defines notification-related actions as a sealed set of Action subtypes, each passing its own
 * fixed name to the Action base.
 */
package app.notification

import app.ui.action2.Action

sealed class NotificationAction(
    name: String?,
) : Action(name) {
    object OpenNotificationSettings : NotificationAction("OpenNotificationPermissionSettings")

    data class ActiveNotification(val active: Boolean) : NotificationAction("ActiveNotification")

    object ActivateFingerprintAuthentication : NotificationAction("ActivateFingerPrintAuthentication")
}

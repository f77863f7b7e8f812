/*
 * Closed set of notification-permission actions, each passing its own fixed id string to Action.
 * Cases without a payload are singletons, and two cases carry a destination string or a launch
 * point.
 */
package app.notification.permissions

import app.ui.action2.Action
import ge.tnet.superapp.core.navigation.models.permissions.PermissionsLaunchPoint

/**
 * Sealed, so a when over these cases can be exhaustive without an else branch.
 */
sealed class NotificationPermissionContent(
    actionId: String,
) : Action(actionId) {
    object DisplayNotificationPermissionContent :
        NotificationPermissionContent("DisplayNotificationPermissionContent")

    data class DisplayPermissionsContent(
        val destination: String,
    ) : NotificationPermissionContent("DisplayPermissionsContent")

    data class DisplayGlobalNotificationPermissionContent(
        val launchPoint: PermissionsLaunchPoint,
    ) : NotificationPermissionContent("DisplayGlobalNotificationPermissionContent")

    object NavigateToPermissionsScreen : NotificationPermissionContent("NavigateToPermissionsScreen")
    object DisplayGuestModeNotificationContent
        : NotificationPermissionContent("DisplayGuestModeNotificationContent")
    object SetPermissionDisplayStatus : NotificationPermissionContent("SetPermissionDisplayStatus")
}

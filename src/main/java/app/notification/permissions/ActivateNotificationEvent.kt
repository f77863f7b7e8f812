/*
 * Action with the id "ActivateNotification" carrying an on/off value and the permissions launch
 * point it came from.
 */
package app.notification.permissions

import app.ui.action2.IdentifiedAction
import ge.tnet.superapp.core.navigation.models.permissions.PermissionsLaunchPoint

data class ActivateNotificationEvent(
    val value: Boolean,
    val launchPoint: PermissionsLaunchPoint,
) : IdentifiedAction("ActivateNotification")

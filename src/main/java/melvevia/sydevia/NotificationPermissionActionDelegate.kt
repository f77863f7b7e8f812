/*
 * Decides whether the vehicle check can go ahead directly or must first ask for notification
 * permission. If the state reports notifications as active, or the notification manager says they
 * are enabled, the screen's listener runs the check; otherwise a global permission prompt is
 * dispatched with the TECH_INSPECT launch point.
 */
package melvevia.sydevia

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.core.navigation.models.permissions.PermissionsLaunchPoint
import ge.tnet.superapp.features.technical.inspection.codegen.MelveViaAction
import kotlinx.coroutines.CoroutineScope
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import notification.NotificationManager2
import app.notification.permissions.NotificationPermissionContent
import app.vehicle.check.VehicleCheckContract
import screenstate.isNotificationActive2

class NotificationPermissionActionDelegate(
    private val actionDispatcher: ActionDispatcher,
    private val notificationManager: NotificationManager2,
) :
    ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, action: Action) {
        val vehicleCheckContract = screen as VehicleCheckContract
        val displayPermissionsScreen = action as MelveViaAction.DisplayPermissionsScreen

        // Either condition is enough; the listener cast throws ClassCastException if commands does
        // not implement VehicleCheckListener, and the early return keeps the prompt from also
        // being dispatched.
        if (vehicleCheckContract.state.value.isNotificationActive2 || notificationManager.areNotificationsEnabled()) {
            (vehicleCheckContract.commands as VehicleCheckContract.VehicleCheckListener).onCheck()
            return
        }
        actionDispatcher.dispatch(
            NotificationPermissionContent.DisplayGlobalNotificationPermissionContent(
                launchPoint = PermissionsLaunchPoint.TECH_INSPECT,
            ),
        )
    }
}

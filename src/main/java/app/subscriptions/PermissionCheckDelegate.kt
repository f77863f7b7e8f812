/*
 * Checks whether the app may post notifications. If not, it asks the dispatcher to show the global
 * notification permission content with the railway subscription launch point.
 */
package app.subscriptions

import app.mvi.ScreenEffectHandler
import app.notification.permissions.NotificationPermissionContent
import app.tickets.booking.BookingContract
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.core.navigation.models.permissions.PermissionsLaunchPoint
import ge.tnet.superapp.features.railway.subscriptions.codegen.RailwaySubscriptionsAction
import kotlinx.coroutines.CoroutineScope
import notification.NotificationManager2

internal class PermissionCheckDelegate(
    private val actionDispatcher: ActionDispatcher,
    private val notificationManager: NotificationManager2,
) : ScreenEffectHandler<BookingContract, RailwaySubscriptionsAction> {

    override fun handle(
        coroutineScope: CoroutineScope,
        screen: BookingContract,
        action: RailwaySubscriptionsAction
    ) {
        // Unchecked cast: any other action type throws ClassCastException.
        action as RailwaySubscriptionsAction.DisplayPermissionsScreen
        val canSendNotifications = notificationManager.areNotificationsEnabled()

        // When notifications are already enabled, nothing is dispatched and the action ends
        // silently.
        if (!canSendNotifications)
            actionDispatcher.dispatch(
                NotificationPermissionContent.DisplayGlobalNotificationPermissionContent(
                    PermissionsLaunchPoint.RAILWAY_SUBSCRIPTION
                )
            )

    }
}

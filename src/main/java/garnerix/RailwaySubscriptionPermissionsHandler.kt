/*
 * Reacts to the notification-permission result on the booking screen, but only for the
 * railway-subscription launch point. When permission is granted it resumes the flow through
 * onProceed; a denial does nothing.
 */
package garnerix

import ge.tnet.superapp.core.navigation.models.permissions.PermissionsLaunchPoint
import kotlinx.coroutines.CoroutineScope
import app.mvi.ScreenEventHandler
import app.notification.permissions.ActivateNotificationEvent
import app.tickets.booking.BookingContract

class RailwaySubscriptionPermissionsHandler :
    ScreenEventHandler<BookingContract, ActivateNotificationEvent> {
    override fun handle(
        coroutineScope: CoroutineScope,
        screen: BookingContract,
        event: ActivateNotificationEvent
    ) {
        // Permission results from other launch points belong to other handlers and are ignored.
        if (event.launchPoint != PermissionsLaunchPoint.RAILWAY_SUBSCRIPTION) return
        if (event.value) {
            screen.commands.onProceed()
        }
    }
}

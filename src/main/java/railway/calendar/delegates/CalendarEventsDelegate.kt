package railway.calendar.delegates

import app.mvi.ScreenEventHandler
import app.mvi.ScreenModel
import app.notification.permissions.ActivateNotificationEvent
import app.ui.action2.IdentifiedAction
import calendar.ui.CalendarViewContract
import ge.tnet.superapp.core.navigation.models.permissions.PermissionsLaunchPoint
import ge.tnet.superapp.features.railway.calendar.codegen.CalendarEvent
import kotlinx.coroutines.CoroutineScope

/** The error state's retry: loads the calendar again. */
class GetCalendarEventDelegate : ScreenEventHandler<ScreenModel<*, *, *, *>, IdentifiedAction> {
    override fun handle(scope: CoroutineScope, model: ScreenModel<*, *, *, *>, event: IdentifiedAction) {
        event as CalendarEvent.GetCalendarEvent
        (model as CalendarViewContract).commands.setLoading(false)
    }
}

/**
 * Notifications allowed from the calendar's prompt: the day tapped before the prompt (kept in the state)
 * has its notification toggled now.
 */
class CalendarNotificationPermissionDelegate : ScreenEventHandler<ScreenModel<*, *, *, *>, IdentifiedAction> {
    override fun handle(scope: CoroutineScope, model: ScreenModel<*, *, *, *>, event: IdentifiedAction) {
        event as ActivateNotificationEvent
        if (event.launchPoint != PermissionsLaunchPoint.RAILWAY_CALENDAR || !event.value) return
        val screen = model as CalendarViewContract
        val state = screen.state.value
        if (state.selectedDate.isNotEmpty()) screen.commands.showDialog(state.selectedDate, state.subscriptionId, state.isDeparture)
    }
}

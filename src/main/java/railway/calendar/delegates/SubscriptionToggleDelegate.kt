/*
 * Handles a tap on a calendar day's notification toggle. It first records the tapped date,
 * subscription id and direction in state, then stops with a permission prompt if notifications are
 * off. Otherwise, when no day of the matching calendar is loading, it marks the day in that
 * calendar. It then hands the unmarked calendar to commands.updateCalendar for a day without a
 * subscription, or to commands.selectCalendarDate for a day that has one.
 */
package railway.calendar.delegates

import app.calendar.mapping.markSelectedDay
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.notification.permissions.NotificationPermissionContent
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import calendar.model.CalendarState
import calendar.ui.CalendarViewContract
import ge.tnet.superapp.core.navigation.models.permissions.PermissionsLaunchPoint
import ge.tnet.superapp.features.railway.calendar.codegen.CalendarAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import notification.NotificationManager2

class SubscriptionToggleDelegate(
    val actionDispatcher: ActionDispatcher,
    val notificationManager: NotificationManager2
) : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, action: Action) {
        val screenCast = screen as CalendarViewContract
        action as CalendarAction.ToggleNotificationAction

        // Written before the permission check, so the selection is stored even when the method
        // returns early below.
        screenCast.state.update { currentState ->
            currentState.copy(
                selectedDate = action.date,
                subscriptionId = action.subscriptionId,
                isDeparture = action.isDeparture
            )
        }

        val notificationPermissionsGranted = notificationManager.areNotificationsEnabled()
        // Without permission only the global permission prompt is dispatched, tagged with the
        // railway calendar launch point; the calendar is not changed and no command runs.
        if (!notificationPermissionsGranted) {
            actionDispatcher.dispatch(
                NotificationPermissionContent.DisplayGlobalNotificationPermissionContent(
                    launchPoint = PermissionsLaunchPoint.RAILWAY_CALENDAR,
                )
            )
            return
        }

        val calendar: CalendarState? = if (action.isDeparture) {
            screenCast.state.value.departureCalendar
        } else {
            screenCast.state.value.returnCalendar
        }

        // A null calendar skips everything after this point.
        calendar?.let {
            // Ignore the tap while another day is still waiting for a response
            if (it.days.values.any { day -> day.isLoading }) return
            // The tapped date is marked with isLate = true and no subscription id before either
            // command runs.
            val updatedEntries = it.markSelectedDay(
                subscriptionId = null,
                date = action.date,
                isLate = true
            )

            // Only the calendar matching action.isDeparture gets the marked days; the other one is
            // kept from the current state.
            screenCast.state.update { currentState ->
                currentState.copy(
                    departureCalendar =
                        if (action.isDeparture) it.copy(days = updatedEntries)
                        else currentState.departureCalendar,
                    returnCalendar =
                        if (!action.isDeparture) it.copy(days = updatedEntries)
                        else currentState.returnCalendar
                )
            }

            // Both commands receive it, the calendar as read before marking, not the marked copy.
            // An empty subscriptionId, "", goes to updateCalendar; any other value goes to
            // selectCalendarDate.
            if (action.subscriptionId.isEmpty()) {
                screenCast.commands.updateCalendar(
                    calendar = it,
                    isDeparture = action.isDeparture,
                    date = action.date
                )
            } else {

                screenCast.commands.selectCalendarDate(
                    calendar = it,
                    date = action.date,
                    subscriptionId = action.subscriptionId,
                    isDeparture = action.isDeparture
                )
            }
        }
    }
}

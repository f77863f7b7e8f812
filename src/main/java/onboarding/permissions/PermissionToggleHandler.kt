/*
 * Toggle callback that first dispatches NotificationAction.ActiveNotification with the checked
 * value, then mirrors that value into the shared notificationGranted state.
 */
package onboarding.permissions

import androidx.compose.runtime.MutableState
import app.notification.NotificationAction
import app.ui.action2.ActionDispatcher

class PermissionToggleHandler(
    private val notificationGranted: MutableState<Boolean>,
    private val events: ActionDispatcher
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        events.dispatch(NotificationAction.ActiveNotification(checked))
        notificationGranted.value = checked
    }
}

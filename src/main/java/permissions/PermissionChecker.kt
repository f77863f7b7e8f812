package permissions

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Reads the app's notification permission from the system each time it is asked. */
class PermissionChecker(private val context: Context) {
    fun areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}

package notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Whether the app may show notifications (price and rate alerts are only worth setting when it
 * may).
 */
class NotificationManager(private val context: Context) {
    val isEnabled: Boolean
        get() = NotificationManagerCompat.from(context).areNotificationsEnabled()
}

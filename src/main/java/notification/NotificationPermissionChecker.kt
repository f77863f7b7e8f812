/*
 * Answers whether notifications are enabled by asking a new PermissionChecker, built on the stored
 * context, on each call.
 */
package notification

import android.content.Context
import permissions.PermissionChecker

class NotificationPermissionChecker(
  private val context: Context
):NotificationManager2 {
  override fun areNotificationsEnabled(): Boolean {
    return PermissionChecker(context).areNotificationsEnabled()
  }
}

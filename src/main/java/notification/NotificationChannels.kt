/*
 * Registers a notification channel with the given id and name, at default importance, through the
 * system NotificationManager. Below API level O, where channels do not exist, createChannel does
 * nothing.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import strings.StringProvider

class NotificationChannels internal constructor(val stringProvider: StringProvider) {
  companion object {

    fun createChannel(context: Context,channelName: String,channelId:String) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
      }
    }
  }
}

/*
 * Receives Firebase Cloud Messaging messages and turns each one into a ShowInAppNotificationData
 * action sent on the injected ActionDispatcher. Title, body and image URL come from the
 * notification part and the deeplink from the data map, each falling back to an empty string. New
 * tokens are only logged.
 */
package ge.tnet.superapp.core.push.service

import timber.log.Timber
import android.net.Uri
import app.navigation.actions2.ShowInAppNotificationData
import app.ui.action2.ActionDispatcher
import app.di.InjectableMessagingService
import com.google.firebase.messaging.RemoteMessage

class MessagingService : InjectableMessagingService() {
    private val tag = "MessagingService"

    /**
     * Must be assigned before the first message arrives; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var actionDispatcher: ActionDispatcher

    override fun onMessageReceived(message: RemoteMessage) {
        val log = Timber.Forest
        log.tag(tag)
        log.d("From: ${message.from}")

        // Data entries are logged only when the message also carries a notification part.
        if (message.notification != null) {
            message.data.keys.forEach {
                log.tag(tag)
                log.e("Key: $it, value: [${message.data[it]}]")
            }
        }

        val dispatcher = actionDispatcher
        // Without a message id, the object's hashCode string stands in as the id.
        val messageId = message.messageId ?: message.hashCode().toString()

        val title = message.notification?.title ?: ""
        val body = message.notification?.body ?: ""
        // The notification's image URL, not a click target, fills the link field.
        val link = message.notification?.imageUrl?.toString() ?: ""
        // A missing "deeplink" entry in the data becomes an empty string.
        val deeplink = message.data["deeplink"] ?: ""
        dispatcher.dispatch(ShowInAppNotificationData(messageId, title, body, link, deeplink))
    }

    override fun onNewToken(token: String) {
        val log = Timber.Forest
        log.tag(tag)
        log.d("Refreshed token")
    }
}

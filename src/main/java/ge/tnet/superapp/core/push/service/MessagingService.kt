package ge.tnet.superapp.core.push.service

import android.net.Uri
import app.navigation.actions2.ShowInAppNotificationAction
import app.ui.action2.ActionDispatcher
import messaging.BaseMessagingService
import mh.x_2

class MessagingService : BaseMessagingService() {
    private val tag = "MessagingService"

    lateinit var actionDispatcher: ActionDispatcher

    override fun onMessageReceived(message: x_2) {
        val log = jt0.a_2.a
        log.h(tag)
        log.a("From: ${message.F.getString("from")}")

        if (message.l() != null) {
            message.i().keys.forEach {
                log.h(tag)
                log.c("Key: $it, value: [${message.i()[it]}]")
            }
        }

        val dispatcher = actionDispatcher
        // Fallback order is "google.message_id", then "message_id", then the hash code, so the
        // action always gets an id.
        val messageId = message.F.getString("google.message_id") ?: message.F.getString("message_id") ?: message.hashCode().toString()

        val title = message.l()?.a ?: ""
        val body = message.l()?.b ?: ""
        // Missing notification fields become empty strings.
        val link = message.l()?.c?.let { Uri.parse(it).toString() } ?: ""
        // Needs a String "deeplink" entry in the data; otherwise the cast throws before dispatch.
        val deeplink = message.i()["deeplink"] as String
        dispatcher.dispatch(ShowInAppNotificationAction(messageId, title, body, link, deeplink))
    }

    override fun onNewToken(token: String) {
        val log = jt0.a_2.a
        log.h(tag)
        log.a("Refreshed token")
    }
}

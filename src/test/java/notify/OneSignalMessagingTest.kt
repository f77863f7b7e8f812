package notify

import android.os.Looper
import appinfo.AppInfo
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.onesignal.OneSignal
import com.onesignal.core.internal.time.ITime
import com.onesignal.notifications.internal.Notification
import com.onesignal.notifications.INotificationWillDisplayEvent
import com.onesignal.notifications.internal.lifecycle.INotificationLifecycleService
import com.onesignal.user.internal.subscriptions.ISubscriptionManager
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.SuperApplication
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import payments.PaymentsApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pushmessaging.PushMessagingManager

/** The OneSignal manager from the app's start: a displayed or clicked notification, and the token's revoke. */
@RunWith(RobolectricTestRunner::class)
class OneSignalMessagingTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)
    private val server get() = app.server
    private val routes get() = app.routes

    @After
    fun stop() = app.close()

    /** Starts the app (its Application starts the OneSignal manager the singleton component holds). */
    private fun launch(): Pair<ActivityScenario<MainActivity>, PushMessagingManager> {
        app.launch()
        return app.scenario to ApplicationProvider.getApplicationContext<SuperApplication>().pushMessagingManager
    }

    /** A notification as OneSignal's push payload carries it: the deep link is in its additional data. */
    private val payload = JSONObject()
        .put("title", "Weekend fuel prices")
        .put("alert", "New prices at the pumps")
        .put("custom", JSONObject().put("i", "os-n-1").put("a", JSONObject().put("deeplink", "superapp://open?type=hub")).toString())

    @Test
    fun aDisplayedNotificationShowsInAppAndItsClickOpensItsLink() {
        val (scenario, _) = launch()
        // Handed to the app's listeners as the SDK does for a notification that arrives in the foreground.
        val lifecycle = OneSignal.getService<INotificationLifecycleService>()
        val notification = Notification(payload, OneSignal.getService<ITime>())
        // The SDK's event class is internal to its module: built as the SDK builds it, by its constructor.
        val event = Class.forName("com.onesignal.notifications.internal.NotificationWillDisplayEvent")
            .getConstructor(Notification::class.java).newInstance(notification) as INotificationWillDisplayEvent
        lifecycle.externalNotificationWillShowInForeground(event)
        compose.waitForIdle()
        compose.onNodeWithText("New prices at the pumps").assertIsDisplayed()

        // The SDK's path for a tap on the notification in the tray.
        scenario.onActivity { activity -> runBlocking { lifecycle.notificationOpened(activity, JSONArray().put(payload)) } }
        // The SDK calls the click listener from a thread of its own that posts it to the main looper
        // (EventProducer.fireOnMain); the paused looper runs it only when idled, which waitUntil alone doesn't do.
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); routes.lastOrNull() == "Hub" }
        compose.waitForIdle()
        assertEquals("Hub", routes.last())
    }

    @Test
    fun theSubscriptionIdIsRegisteredThenRevoked() {
        val (_, manager) = launch()
        // The id OneSignal's backend gives the device's push subscription, set where the SDK keeps it.
        OneSignal.getService<ISubscriptionManager>().pushSubscriptionModel.id = "os-sub-1"
        manager.registerCurrentToken()
        compose.waitUntil(5_000) { server.notify.pushRegistrations.values.any { it.token == "os-sub-1" } }
        // The version and build number are the app's own, as its component hands them to the manager.
        val registration = server.notify.pushRegistrations.values.first { it.token == "os-sub-1" }
        val info = AppInfo("1.15.1")
        assertEquals(info.versionName to info.versionCode, registration.appVersion to registration.buildNumber)

        manager.revokeToken()
        compose.waitUntil(5_000) { server.notify.pushRegistrations.values.none { it.token == "os-sub-1" } }
    }
}

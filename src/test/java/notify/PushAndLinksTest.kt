/*
 * Launches the app through its PaymentsApp harness and feeds it pushes and links the way the
 * platform does. A message goes straight into the messaging service, a VIEW intent goes in at
 * launch, and a token goes into the activity's manager. Each test then checks the visible
 * snackbar, the last route the harness recorded, or the server's stored registration.
 */
package notify

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.core.push.service.MessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import payments.PaymentsApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Push messages, the push token and "?type=" links, each from the app's start. */
@RunWith(RobolectricTestRunner::class)
class PushAndLinksTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)
    private val server get() = app.server
    private val scenario get() = app.scenario
    private val routes get() = app.routes
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun stop() = app.close()

    @Test
    fun aPushMessageShowsAsAnInAppSnackbarWhoseTapOpensItsLink() {
        app.launch()
        // Delivered the way the Firebase SDK delivers a message to the app's messaging service.
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("google.message_id", "m-1")
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New offers in the hub")
            putString("gcm.n.body", "Take a look")
            // The link sits in the message's data, and its type, hub, decides the route.
            putString("deeplink", "superapp://open?type=hub")
        }))
        compose.waitForIdle()

        compose.onNodeWithText("Take a look").assertIsDisplayed()
        // Tapping the snackbar's title follows the link and dismisses the snackbar.
        compose.onNodeWithText("New offers in the hub").performClick()
        compose.waitForIdle()

        assertEquals("Hub", routes.last())
        compose.onNodeWithText("New offers in the hub").assertDoesNotExist()
    }

    @Test
    fun aPushMessageWithoutALinkStillShowsAsAnInAppSnackbar() {
        app.launch()
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        // The same delivery, but with no deeplink entry in the data.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("google.message_id", "m-2")
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Your order is on its way")
            putString("gcm.n.body", "It arrives today")
        }))
        compose.waitForIdle()

        compose.onNodeWithText("It arrives today").assertIsDisplayed()
    }

    @Test
    fun aColdStartLinkWaitsUntilTheAppIsResumedOnHomeThenRoutesByItsType() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("superapp://open?type=hub"), context, MainActivity::class.java)
        app.launch(intent)
        // Right after launch, the link must not yet have been routed.
        assertNotEquals("Hub", routes.lastOrNull())

        // The scenario is driven through STARTED to RESUMED, and only then, after idling, is the
        // Hub route expected.
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        compose.waitForIdle()

        assertEquals("Hub", routes.last())
    }

    @Test
    fun theTokenFirebaseHandsTheAppIsRegisteredWithTheServer() {
        // Firebase's token store is a process-wide static that an earlier test's start may hold, so the
        // token is handed to the activity's manager the way fetchFirebaseToken's listener hands it on.
        app.launch()
        // Registration is asynchronous, so the test polls the server's registrations for up to
        // five seconds until the token appears under the "robolectric" key.
        scenario.onActivity { it.firebaseMessaging.registerToken("device-token-1") }
        compose.waitUntil(5_000) { server.notify.pushRegistrations["robolectric"]?.token == "device-token-1" }

        // The registration carries the app's version name, here "1.15.1".
        assertEquals("1.15.1", server.notify.pushRegistrations.getValue("robolectric").appVersion)
    }
}

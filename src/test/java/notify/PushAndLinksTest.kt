package notify

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation.actions2.DestinationChangedAction
import app.start.Device
import app.ui.action2.Action
import app.ui.action2.ActionDispatcherInterceptor
import backend.StubServer
import com.google.firebase.messaging.RemoteMessage
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.core.push.service.MessagingService
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Push messages, the push token and "?type=" links, each from the app's start. */
@RunWith(RobolectricTestRunner::class)
class PushAndLinksTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StubServer
    private val routes = mutableListOf<String>()
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun start() {
        server = StubServer().start()
        Device.prepare()
    }

    @After
    fun stop() = server.stop()

    private fun launch(intent: Intent? = null): ActivityScenario<MainActivity> {
        val scenario = if (intent == null) ActivityScenario.launch(MainActivity::class.java)
        else ActivityScenario.launch<MainActivity>(intent)
        scenario.onActivity {
            it.themeManager.addInterceptor(object : ActionDispatcherInterceptor {
                override val actionDispatcherInterceptorId = "PushAndLinksTest"
                override fun onAction(action: Action): Action? {
                    if (action is DestinationChangedAction) routes += action.route
                    return action
                }
            })
        }
        compose.waitForIdle()
        return scenario
    }

    @Test
    fun aPushMessageShowsAsAnInAppSnackbarWhoseTapOpensItsLink() {
        launch().use {
            // Delivered the way the Firebase SDK delivers a message to the app's messaging service.
            val service = Robolectric.buildService(MessagingService::class.java).create().get()
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("google.message_id", "m-1")
                putString("gcm.n.e", "1")
                putString("gcm.n.title", "New offers in the hub")
                putString("gcm.n.body", "Take a look")
                putString("deeplink", "superapp://open?type=hub")
            }))
            compose.waitForIdle()

            compose.onNodeWithText("Take a look").assertIsDisplayed()
            compose.onNodeWithText("New offers in the hub").performClick()
            compose.waitForIdle()

            assertEquals("Hub", routes.last())
            compose.onNodeWithText("New offers in the hub").assertDoesNotExist()
        }
    }

    @Test
    fun aColdStartLinkWaitsUntilTheAppIsResumedOnHomeThenRoutesByItsType() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("superapp://open?type=hub"), context, MainActivity::class.java)
        launch(intent).use { scenario ->
            assertNotEquals("Hub", routes.lastOrNull())

            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            compose.waitForIdle()

            assertEquals("Hub", routes.last())
        }
    }

    @Test
    fun theStartRegistersTheDevicesPushTokenWithTheServer() {
        cachePushToken("device-token-1")
        launch().use {
            compose.waitUntil(5_000) { server.notify.pushRegistrations.isNotEmpty() }

            val registration = server.notify.pushRegistrations.getValue("robolectric")
            assertEquals("device-token-1", registration.token)
            assertEquals("1.15.1", registration.appVersion)
        }
    }

    /** A device that already has its FCM token: the SDK's own token store holds it. */
    private fun cachePushToken(token: String) {
        val versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
        File(ContextCompat.getNoBackupFilesDir(context), "com.google.android.gms.appid-no-backup").createNewFile()
        val stored = JSONObject().put("token", token).put("appVersion", versionCode)
            .put("timestamp", System.currentTimeMillis()).toString()
        context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
            .putString("|T|000000000000|*", stored).commit()
    }
}

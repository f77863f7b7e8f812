/*
 * Launches MainActivity under Robolectric against a StubServer and follows the start chain through
 * the real UI. Each test sets the server's config before launch, so the first config fetch already
 * sees it. launch prepares the device, starts the activity and adds an interceptor that records
 * every DestinationChangedAction's route. The helpers poll for up to 30 seconds: press waits for
 * no running network call and for its label before clicking, and reaches waits for the latest
 * recorded route. close shuts the activity only if a test launched it, then stops the server.
 */
package firstrun

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.InjectableApplication
import app.navigation.actions2.DestinationChangedAction
import app.start.Device
import app.ui.action2.Action
import app.ui.action2.ActionDispatcherInterceptor
import backend.StubServer
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.R
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The intro chain at the app's start (IntroChainManager, through the screen container's start
 * destination), against the server's status config: maintenance, a forced update, and a first run
 * through the welcome, the intro and the biometrics set-up to Home.
 */
@RunWith(RobolectricTestRunner::class)
class IntroChainTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StubServer
    private lateinit var scenario: ActivityScenario<MainActivity>
    /**
     * Routes are kept in dispatch order; only the last one is compared.
     */
    private val routes = mutableListOf<String>()
    private val app get() = ApplicationProvider.getApplicationContext<InjectableApplication>().generatedComponent() as AppComponent
    /**
     * Matches nodes with the Tab role; the count tells whether Home's tab bar is shown: 0 under
     * maintenance, 5 on Home.
     */
    private val tabs = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)

    @Before
    fun startServer() {
        server = StubServer().start()
    }

    @After
    fun close() {
        // The guard covers tests that fail before launch runs.
        if (::scenario.isInitialized) scenario.close()
        server.stop()
    }

    private fun launch(firstRun: Boolean = false) {
        Device.prepare(firstRun = firstRun)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.onActivity {
            it.themeManager.addInterceptor(object : ActionDispatcherInterceptor {
                override val actionDispatcherInterceptorId = "IntroChainTest"
                override fun onAction(action: Action): Action? {
                    // The action is returned unchanged so dispatch carries on as normal.
                    if (action is DestinationChangedAction) routes += action.route
                    return action
                }
            })
        }
        compose.waitForIdle()
    }

    private fun text(id: Int) = ApplicationProvider.getApplicationContext<Application>().getString(id)

    private fun showsText(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Reads the running-call count from the OkHttp dispatcher behind the app's Retrofit; zero
     * means no request is in flight.
     */
    private fun networkIdle() = compose.waitUntil(30_000) {
        (app.retrofit.get().callFactory() as OkHttpClient).dispatcher.runningCallsCount() == 0
    }

    /**
     * Counts served requests whose record equals this exact method and path string.
     */
    private fun configFetches() = server.served.count { it == "GET config/status" }

    private fun press(label: String) {
        networkIdle()
        compose.waitForIdle()
        showsText(label)
        compose.onNodeWithText(label).performClick()
        compose.waitForIdle()
    }

    /** The chain moves on from a background fetch; each check lets the screen settle first. */
    private fun reaches(route: String) = compose.waitUntil(30_000) {
        // Each poll lets Compose settle before comparing the latest route, so routes passed
        // through on the way are ignored.
        compose.waitForIdle()
        routes.lastOrNull() == route
    }

    @Test
    fun maintenanceShowsTheServersNoticeAndTryAgainGoesHomeOnceItIsOver() {
        server.config.maintenance = true
        launch()

        showsText(server.config.maintenanceTitle)
        showsText(server.config.maintenanceText)
        compose.onAllNodes(tabs).assertCountEquals(0)

        // The baseline is taken before the press, so the wait below can see the press's own
        // request arrive.
        val fetches = configFetches()
        press(text(R.string.button_try_again))
        // The press's own fetch is answered, still under maintenance, before the switch goes off.
        compose.waitUntil(30_000) { configFetches() > fetches }
        networkIdle()
        // The notice is still shown, because maintenance is switched off only after that fetch was
        // answered.
        showsText(server.config.maintenanceTitle)

        server.config.maintenance = false
        press(text(R.string.button_try_again))
        reaches("Home")
        compose.onAllNodes(tabs).assertCountEquals(5)
    }

    @Test
    fun aVersionBelowTheMinimumShowsTheForceUpdateWhoseButtonOpensTheStoreListing() {
        // A minimum version above the running one makes the update forced.
        server.config.minimumVersion = "99.0"
        launch()

        showsText(server.config.updateTitle)
        press(text(R.string.force_update_button))

        // The most recent intent started on the shadow application must be a view intent for the
        // store listing built from the server's appId.
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("market://details?id=${server.config.appId}", started.dataString)
    }

    @Test
    fun aFirstRunGoesThroughTheWelcomeTheIntroAndTheBiometricsSetUpToHome() {
        // With the intro unseen and a first run, the chain begins at the intro set-up screen.
        server.config.introSeen = false
        launch(firstRun = true)

        showsText(text(R.string.intro_set_up_title))
        press(text(R.string.button_continue))

        // The app runs in Georgian (MainActivity's locale): the features' "ka" titles.
        showsText(server.config.introFeatures[0].titles.getValue("ka"))
        // The server's config supplies two feature pages: "next" moves to the second, and "get
        // started" leaves the intro.
        press(text(R.string.intro_next))
        showsText(server.config.introFeatures[1].titles.getValue("ka"))
        press(text(R.string.intro_get_started))

        showsText(text(R.string.device_biometric_set_up_title))
        press(text(R.string.device_biometric_set_up_skip))
        reaches("Home")

        val preferences = app.appPreferences.get()
        // Finishing the chain must clear both first-run flags.
        assertFalse(preferences.isIntroSetUpRequired())
        assertFalse(preferences.isFirstRun())
    }
}

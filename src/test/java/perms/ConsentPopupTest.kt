package perms

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.consent.action.ConsentRespondAction
import app.consent.api.ConsentApi
import app.consent.api.ConsentEvent
import app.di.AppComponent
import app.navigation.actions2.DestinationChangedAction
import app.start.Device
import app.ui.action2.Action
import app.ui.action2.ActionDispatcherInterceptor
import backend.StubServer
import consent.manager.ConsentManager
import dispatchers.AddressDispatchers
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.SuperApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The consent popup from the app's start: the server's document opens it, and its answers go back to the server. */
@RunWith(RobolectricTestRunner::class)
class ConsentPopupTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StubServer
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var consentManager: ConsentManager
    private val routes = mutableListOf<String>()
    private val answers = mutableListOf<ConsentRespondAction>()

    private val app: AppComponent
        get() = ApplicationProvider.getApplicationContext<SuperApplication>().generatedComponent() as AppComponent

    @Before
    fun launch() {
        server = StubServer().start()
        Device.prepare()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.onActivity {
            it.themeManager.addInterceptor(object : ActionDispatcherInterceptor {
                override val actionDispatcherInterceptorId = "ConsentPopupTest"
                override fun onAction(action: Action): Action? {
                    if (action is DestinationChangedAction) routes += action.route
                    if (action is ConsentRespondAction) answers += action
                    return action
                }
            })
            consentManager = ConsentManager(app.api(ConsentApi::class.java).service, it.themeManager,
                AddressDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        }
        compose.waitForIdle()
    }

    @After
    fun close() {
        scenario.close()
        server.stop()
    }

    private fun openPopup() {
        runBlocking { consentManager.openConsentPopupIfNecessary(ConsentEvent.UserCheckOut, false) }
        compose.waitForIdle()
        compose.onNodeWithText("Marketing consent").assertIsDisplayed()
        assertTrue(routes.last().startsWith("ConsentPopupScreen"))
    }

    @Test
    fun declineClosesThePopupAndTheServerRecordsTheDismissal() {
        openPopup()

        compose.onNodeWithText("Decline").performClick()
        compose.waitForIdle()

        compose.onNodeWithText("Marketing consent").assertDoesNotExist()
        assertEquals(listOf(ConsentRespondAction(0, 2, null)), answers)
        runBlocking { consentManager.submitConsentResult(answers.single()) }
        assertEquals(0, server.perms.consentAnswers.single().status)
        // An answered version is not offered again.
        runBlocking { consentManager.openConsentPopupIfNecessary(ConsentEvent.UserCheckOut, false) }
        compose.waitForIdle()
        compose.onNodeWithText("Marketing consent").assertDoesNotExist()
    }

    @Test
    fun modifyThenAcceptSendsTheModifiedDataOnce() {
        openPopup()
        compose.onNodeWithText("Modify").performClick()
        scenario.onActivity {
            it.themeManager.dispatch(consent.event.ConsentEvent.HandleEvent("{\"marketing\":false}"))
            it.themeManager.dispatch(consent.event.ConsentEvent.AcceptClicked)
            it.themeManager.dispatch(consent.event.ConsentEvent.DismissConsent)
        }
        compose.waitForIdle()

        compose.onNodeWithText("Marketing consent").assertDoesNotExist()
        assertEquals(listOf(ConsentRespondAction(1, 2, "{\"marketing\":false}")), answers)
        val response = runBlocking { consentManager.submitConsentResult(answers.single()) }
        assertTrue(response.isSuccessful)
        assertEquals("{\"marketing\":false}", server.perms.consentAnswers.single().data)
    }
}

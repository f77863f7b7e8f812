package publicservices

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.navigation.actions2.LinkAction
import app.start.Device
import backend.StubServer
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.SuperApplication
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The public-service categories from the app's start: the deep link, then a category's children. */
@RunWith(RobolectricTestRunner::class)
class PublicServicesJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StubServer
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun launch() {
        server = StubServer().start()
        Device.prepare()
        val app = ApplicationProvider.getApplicationContext<SuperApplication>().generatedComponent() as AppComponent
        val user = server.users.create("secret-pass", mapOf("first_name" to "Nino", "phone_number" to "555123456"))
        app.appPreferences.get().apply {
            temporalSessionToken = server.users.issueToken(user)
            isPhoneNumberVerified = true
        }
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForIdle()
    }

    @After
    fun close() {
        scenario.close()
        server.stop()
    }

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theLinkOpensTheCategoriesAndACategoryItsServices() {
        scenario.onActivity { it.themeManager.dispatch(LinkAction.DeepLinkAction("https://products.example/?type=publicservices")) }
        compose.waitForIdle()
        waitForText("Documents")
        compose.onNodeWithText("Transport").performClick()
        compose.waitForIdle()
        waitForText("Driving licence exam")
        waitForText("Vehicle registration")
    }
}

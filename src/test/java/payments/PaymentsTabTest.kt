package payments

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.navigation.actions2.DestinationChangedAction
import app.start.Device
import app.ui.action2.Action
import app.ui.action2.ActionDispatcherInterceptor
import backend.BillPayments
import backend.PaymentFlow
import backend.StubServer
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.SuperApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Payments tab opens the payments dashboard from the app's start. */
@RunWith(RobolectricTestRunner::class)
class PaymentsTabTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = StubServer().start()
    private lateinit var scenario: ActivityScenario<MainActivity>
    private val routes = mutableListOf<String>()

    private fun launch(signedIn: Boolean, setUp: (owner: String) -> Unit = {}) {
        Device.prepare()
        if (signedIn) {
            val user = server.users.create("secret", mapOf("phone" to "555000111"))
            server.paymentFlow.groups["g1"] = PaymentFlow.Group("g1", user.uuid, "Home bills", null, emptyList())
            setUp(user.uuid)
            val app = ApplicationProvider.getApplicationContext<SuperApplication>().generatedComponent() as AppComponent
            app.appPreferences.get().isPhoneNumberVerified = true
            app.appPreferences.get().temporalSessionToken = server.users.issueToken(user)
        }
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.onActivity {
            it.themeManager.addInterceptor(object : ActionDispatcherInterceptor {
                override val actionDispatcherInterceptorId = "PaymentsTabTest"
                override fun onAction(action: Action): Action? {
                    if (action is DestinationChangedAction) routes += action.route
                    return action
                }
            })
        }
        compose.waitForIdle()
    }

    @After
    fun close() {
        scenario.close()
        server.stop()
    }

    private fun tapPayments() {
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))[4].performClick()
        compose.waitForIdle()
    }

    @Test
    fun theTabOpensTheDashboardWithTheUsersGroups() {
        launch(signedIn = true)
        tapPayments()

        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Home bills")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("Payments", routes.last())
    }

    @Test
    fun theDashboardShowsWhatTheUsersTemplatesOwe() {
        launch(signedIn = true) { owner ->
            for ((id, serviceId, code) in listOf(Triple("t1", "energo-power", "123456"), Triple("t2", "aqua-water", "654321"))) {
                val (company, service) = server.billPayments.service(serviceId)!!
                server.billPayments.templates[id] = BillPayments.Template(id, owner, "Flat $id", "g1", company, service, code)
            }
        }
        tapPayments()

        // 42.50 for the power subscriber and 12.00 for the water one.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("54.50 GEL")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aGuestIsSentToSignInWhenTheServerRefusesTheGroups() {
        launch(signedIn = false)
        tapPayments()

        // The server's 401 answers on its own thread; the sign-in route follows it.
        compose.waitUntil(5_000) { routes.size == 3 }
        assertEquals(listOf("Home", "Payments", "OnboardingScreen?destination={destination},popUpToRoute={popUpToRoute}"), routes)
    }
}

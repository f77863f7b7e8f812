/*
 * Invokes the sign-in landing's start and social sign-up actions directly, with a dispatcher and
 * analytics reporter that only record. The interceptor adds each action to a list and returns
 * null, and the assertions then read the recorded route, the launch action and the event names in
 * call order.
 */
package app.auth.signin

import analytics.AnalyticsReporter
import app.navigation.actions2.LaunchAuthAction
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.NavigateAction
import app.ui.constraints.GoogleSignupAction
import app.ui.constraints.StartOnboardingAction
import ge.tnet.superapp.core.navigation.models.auth.AuthType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sign-in landing's buttons: start opens the sign-in route, the social buttons launch a provider. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingActionsTest {

    @Test
    fun startOpensSignInAndSocialButtonsLaunchTheProvider() {
        val sent = mutableListOf<Action>()
        val events = mutableListOf<Pair<String, Map<String, String>?>>()
        val dispatcher = ActionDispatcher().apply {
            addInterceptor(object : ActionDispatcherInterceptor {
                override val actionDispatcherInterceptorId = "test"
                // Records the action and returns null rather than passing it on.
                override fun onAction(action: Action): Action? { sent += action; return null }
            })
        }
        val analytics = object : AnalyticsReporter {
            override fun trackScreen(screenName: String, properties: Map<String, String>?) = Unit
            override fun trackEvent(eventName: String, properties: Map<String, String>?) { events += eventName to properties }
        }

        StartOnboardingAction(analytics, dispatcher, "Cart", "Home")()
        val route = (sent.single() as NavigateAction).destination
        // userId is empty for a fresh start, and authType is the enum's ordinal.
        assertTrue(route.startsWith("SignInScreen?userId=,authType=${AuthType.USER.ordinal},"))
        assertTrue(route.endsWith(",destination=Cart,analyticsScreenName=login,popUpToRoute=Home"))

        GoogleSignupAction(analytics, dispatcher, "Cart", "Home")()
        // The social action dispatches a launch request with the destination and pop-up route it
        // was given, not a route string.
        assertEquals(LaunchAuthAction.LaunchAuth(AuthType.GOOGLE, "Cart", "Home"), sent.last())
        // Each action reports exactly one analytics event, in the order the actions were invoked.
        assertEquals(listOf("onboarding: start", "onboarding: signup social click"), events.map { it.first })
    }
}

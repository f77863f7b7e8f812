/*
 * Drives MainActivity under Robolectric against a StubServer that starts as soon as the object is
 * built. signIn writes a verified-phone flag and a session token issued by the server into the app
 * preferences, so it must run before launch for the app to start signed in. launch prepares the
 * device, starts the activity and adds an interceptor to its themeManager. The interceptor records
 * every action, and the route of every DestinationChangedAction. navigate, webView and the tests
 * reach the activity through the scenario that launch sets. close ends the scenario only if launch
 * ran, then stops the server.
 */
package payments

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.navigation.actions2.DestinationChangedAction
import app.start.Device
import app.ui.action2.Action
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.NavigateAction
import backend.StubServer
import backend.Users
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.SuperApplication

/** MainActivity against a stub server, as StartTest starts it; the user signs in before the app starts. */
class PaymentsApp(private val compose: ComposeTestRule) {
    val server = StubServer().start()
    /**
     * This is a getter, not a stored value, so each read fetches the application's generated
     * component again.
     */
    val component get() = ApplicationProvider.getApplicationContext<SuperApplication>().generatedComponent() as AppComponent
    val routes = mutableListOf<String>()
    val actions = mutableListOf<Action>()
    /**
     * Only launch sets this. navigate, webView and any direct reader of the scenario fail with an
     * uninitialized-property error if launch has not run.
     */
    lateinit var scenario: ActivityScenario<MainActivity>

    /** Signs [user] in (by default a new one) for the app's start. */
    fun signIn(user: Users.User = server.users.create("secret", mapOf("phone" to "555000111"))): Users.User {
        component.appPreferences.get().isPhoneNumberVerified = true
        component.appPreferences.get().temporalSessionToken = server.users.issueToken(user)
        return user
    }

    /** Starts MainActivity, or by [intent] (a link from outside) where one is given. */
    fun launch(intent: Intent? = null) {
        Device.prepare()
        scenario = if (intent == null) ActivityScenario.launch(MainActivity::class.java) else ActivityScenario.launch(intent)
        scenario.onActivity {
            it.themeManager.addInterceptor(object : ActionDispatcherInterceptor {
                override val actionDispatcherInterceptorId = "PaymentsApp"
                // Each action is recorded and then returned unchanged, so the interceptor only
                // observes.
                override fun onAction(action: Action): Action? {
                    actions += action
                    if (action is DestinationChangedAction) routes += action.route
                    return action
                }
            })
        }
        compose.waitForIdle()
    }

    fun navigate(route: String) {
        scenario.onActivity { it.themeManager.dispatch(NavigateAction(route)) }
        compose.waitForIdle()
    }

    /** The first web view on the screen, if one is shown. */
    fun webView(): WebView? {
        var found: WebView? = null
        scenario.onActivity { activity ->
            fun walk(v: android.view.View) {
                // The found == null check keeps the first WebView in depth-first order from the
                // decor view. Later ones are still walked, but ignored.
                if (v is WebView && found == null) found = v
                if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(activity.window.decorView)
        }
        return found
    }

    fun text(id: Int, vararg args: Any) = ApplicationProvider.getApplicationContext<Context>().getString(id, *args)

    fun close() {
        // The isInitialized check covers tests that end or fail before launch ran.
        if (::scenario.isInitialized) scenario.close()
        server.stop()
    }
}

package app.auth.jobs

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.start.Device
import app.ui.action2.NavigateAction
import backend.StubServer
import com.facebook.FacebookActivity
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.R
import ge.tnet.superapp.SuperApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Facebook sign-in from the landing's button: the button starts Facebook Login's activity through
 * the SDK; a cancelled log-in leaves the user signed out on the landing.
 */
@RunWith(RobolectricTestRunner::class)
class FacebookSignInTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StubServer
    private lateinit var scenario: ActivityScenario<MainActivity>

    private val app: AppComponent
        get() = ApplicationProvider.getApplicationContext<SuperApplication>().generatedComponent() as AppComponent

    @Before
    fun openTheLanding() {
        server = StubServer().start()
        Device.prepare()
        server.users.create("", mapOf("email" to "nino@example.com", "first_name" to "Nino", "birth_date" to "1990-01-02",
            "phone_number" to "555123456", "phone_number_verified" to "true"))
        app.getInternalRepository.get().clear()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForIdle()
        scenario.onActivity { it.themeManager.dispatch(NavigateAction("onboarding")) }
        compose.waitForIdle()
    }

    @After
    fun close() {
        scenario.close()
        server.stop()
    }

    private fun string(id: Int) = ApplicationProvider.getApplicationContext<SuperApplication>().getString(id)

    /** The Facebook button's launch: the log-in activity's intent the activity started for a result. */
    private fun tapFacebook(): Intent {
        compose.onNodeWithText(string(R.string.facebook_login)).performClick()
        compose.waitForIdle()
        var launched: Intent? = null
        scenario.onActivity { launched = shadowOf(it).peekNextStartedActivityForResult()?.intent }
        assertEquals(FacebookActivity::class.java.name, launched!!.component?.className)
        return launched!!
    }

    private fun handBack(intent: Intent, code: Int, data: Intent?) {
        scenario.onActivity { shadowOf(it).receiveResult(intent, code, data) }
        compose.waitForIdle()
    }

    @Test
    fun aClosedLogInLeavesTheUserSignedOut() {
        val intent = tapFacebook()
        handBack(intent, Activity.RESULT_CANCELED, null)
        assertNull(app.getInternalRepository.get().getSessionToken(true))
        compose.onNodeWithText(string(R.string.facebook_login)).assertExists()
    }
}

package app.auth.jobs

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.facebook.login.LoginClient
import ge.tnet.superapp.R
import java.util.Base64
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.PaymentsApp

/**
 * Facebook sign-in from the landing's button up to the SDK's hand-off: the button starts Facebook
 * Login's activity; the log-in result it hands back carries an access token, which the app posts to
 * the server's Facebook sign-in and is signed in.
 */
@RunWith(RobolectricTestRunner::class)
class FacebookSignInTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = PaymentsApp(compose)

    @Before
    fun openTheLanding() {
        app.server.users.create("", mapOf("email" to "nino@example.com", "first_name" to "Nino", "birth_date" to "1990-01-02",
            "phone_number" to "555123456", "phone_number_verified" to "true"))
        app.component.getInternalRepository.get().clear()
        app.launch()
        app.navigate("onboarding")
    }

    @After
    fun close() = app.close()

    /** The Facebook button's launch: the log-in activity's intent the activity started for a result. */
    private fun tapFacebook(): Intent {
        compose.onNodeWithText(app.text(R.string.facebook_login)).performClick()
        compose.waitForIdle()
        var launched: Intent? = null
        app.scenario.onActivity { launched = shadowOf(it).peekNextStartedActivityForResult()?.intent }
        assertEquals(FacebookActivity::class.java.name, launched!!.component?.className)
        return launched!!
    }

    private fun handBack(intent: Intent, code: Int, data: Intent?) {
        app.scenario.onActivity { shadowOf(it).receiveResult(intent, code, data) }
        compose.waitForIdle()
    }

    /** The extra Facebook Login's activity hands its result back under. */
    private val RESULT_KEY = "com.facebook.LoginFragment:Result"

    private fun jwt(claims: String) = "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray()) + ".sig"

    @Test
    fun theAccessTokenSignsInAtTheServer() {
        val intent = tapFacebook()
        val request = intent.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<LoginClient.Request>("request")
        val token = AccessToken(jwt("""{"email":"nino@example.com","name":"Nino"}"""), FacebookSdk.getApplicationId(), "1",
            listOf("email"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, Date(Long.MAX_VALUE / 2), Date(), null)
        val result = LoginClient.Result.createTokenResult(request, token)
        // The SDK's background work (the Graph requests after log-in) runs in line, as the test host's looper sees it.
        val executor = FacebookSdk.getExecutor()
        FacebookSdk.setExecutor(java.util.concurrent.Executor { it.run() })
        try {
            handBack(intent, Activity.RESULT_OK, Intent().putExtra(RESULT_KEY, result))
            compose.waitUntil(20_000) { app.component.getInternalRepository.get().getSessionToken(true) != null }
        } finally {
            FacebookSdk.setExecutor(executor)
        }
    }

    @Test
    fun aClosedLogInLeavesTheUserSignedOut() {
        val intent = tapFacebook()
        handBack(intent, Activity.RESULT_CANCELED, null)
        assertNull(app.component.getInternalRepository.get().getSessionToken(true))
        compose.onNodeWithText(app.text(R.string.facebook_login)).assertExists()
    }
}

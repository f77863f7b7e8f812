package app.auth.jobs

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.auth2.GoogleSignInLauncher
import app.di.ActivityComponentImpl
import com.google.android.gms.tasks.Tasks
import ge.tnet.superapp.features.auth.google.auth.GoogleAuth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import ge.tnet.superapp.R
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.PaymentsApp

/**
 * Google sign-in from the landing's button up to the SDK's hand-off: the button launches the Google
 * Sign-In intent; the account it hands back carries an id token, which the app posts to the
 * server's Google sign-in and is signed in.
 */
@RunWith(RobolectricTestRunner::class)
class GoogleSignInTest {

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

    /**
     * The Google button's launch: the sign-in intent the activity started for a result. The button
     * signs the Google client out first, which needs Play services (absent under the test host), so
     * the app's own completion listener is handed that sign-out as done.
     */
    private fun tapGoogle(): Intent {
        compose.onNodeWithText(app.text(R.string.gmail_login)).performClick()
        compose.waitForIdle()
        var launched: Intent? = null
        app.scenario.onActivity {
            val auth = (it.generatedComponent() as ActivityComponentImpl).googleAuth.get() as GoogleAuth
            GoogleSignInLauncher(auth).onComplete(Tasks.forResult<Void>(null))
            launched = shadowOf(it).peekNextStartedActivityForResult()?.intent
        }
        return launched!!
    }

    private fun handBack(intent: Intent, code: Int, data: Intent?) {
        app.scenario.onActivity { shadowOf(it).receiveResult(intent, code, data) }
        compose.waitForIdle()
    }

    private fun jwt(claims: String) = "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray()) + ".sig"

    @Test
    fun theAccountsTokenSignsInAtTheServer() {
        val intent = tapGoogle()
        val account = GoogleSignInAccount.zaa("1", jwt("""{"email":"nino@example.com","name":"Nino"}"""), "nino@example.com",
            "Nino", "Nino", null, null, Long.MAX_VALUE / 2000, "1", emptySet<com.google.android.gms.common.api.Scope>())
        handBack(intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        compose.waitUntil(10_000) { app.component.getInternalRepository.get().getSessionToken(true) != null }
    }

    @Test
    fun aClosedChooserLeavesTheUserSignedOut() {
        val intent = tapGoogle()
        handBack(intent, Activity.RESULT_CANCELED, null)
        assertNull(app.component.getInternalRepository.get().getSessionToken(true))
        compose.onNodeWithText(app.text(R.string.gmail_login)).assertExists()
    }
}

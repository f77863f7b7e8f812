/*
 * Runs the auth API from an AuthBackend stored in a temporary folder through the lookup, password
 * sign-in, code and reset flows. Successes are checked by their values, and failures by the
 * exception type each Result carries and that exception's fields. The backend is built lazily on
 * first use and closed after each test. Its tokens store is read directly to see what a sign-in
 * saved.
 */
package auth.repository

import app.auth.AuthBackend
import auth.errors.RetryException
import auth.errors.ServerException
import auth.errors.SignInException
import ge.tnet.superapp.features.auth.api.models.common.AuthorizationActionEnumAPIModel
import ge.tnet.superapp.core.data.models.ResponseError
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's auth repository against the replacement server: sessions are kept, errors mapped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthRepositoryImplTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Lazy because TemporaryFolder's root throws until the rule has created the folder, which
     * happens before the test body runs.
     */
    private val backend by lazy { AuthBackend(folder.root) }
    private val api get() = backend.api

    @After
    fun stop() = backend.close()

    @Test
    fun findUserThenPasswordSignInKeepsTheSessionAndLoadsMe() = runBlocking {
        backend.registerAnn()
        val account = api.findUser("ann@example.com").getOrThrow().accounts.single()

        // A wrong password comes back as a SignInException that points at the password field, and
        // it saves no session token.
        val wrong = api.selectAccount(account.user_id, "wrong-pass", account.hash).exceptionOrNull() as SignInException
        assertEquals(ResponseError.ErrorField.password, wrong.field)
        assertNull(backend.tokens.getSessionToken(false))

        // The same user_id and hash from findUser, now with the registered password.
        val signedIn = api.selectAccount(account.user_id, "secret123", account.hash).getOrThrow()
        assertEquals(AuthorizationActionEnumAPIModel.me, signedIn.next_action)
        // The caller stores whether the phone is verified (AccountSelectionHandler); until then the token is held back.
        assertTrue(api.getCurrentUser().isFailure)
        backend.tokens.setPhoneNumberVerified(signedIn.user_info.phone_number_verified)
        assertEquals("Ann", api.getCurrentUser().getOrThrow().firstName)
    }

    @Test
    fun unknownUserAndTakenEmailAndWrongCodeAreMapped() = runBlocking {
        // The lookup that finds no one hands the identifier it searched for back in the exception.
        val unknown = api.findUser("nobody@example.com").exceptionOrNull() as SignInException
        assertEquals("nobody@example.com", unknown.identifier)
        backend.registerAnn()
        // Once the email is registered, both the existence check and a phone-code request for it
        // fail as ServerException.
        assertTrue(api.checkEmailExistence("ann@example.com").exceptionOrNull() is ServerException)
        assertTrue(api.requestPhoneCode("ann@example.com").exceptionOrNull() is ServerException)

        api.requestEmailCode("ann@example.com").getOrThrow()
        // One wrong code after a fresh email code gives a RetryException whose attempts count is
        // 2.
        val wrong = api.signInWithCredentials("ann@example.com", "0").exceptionOrNull() as RetryException
        assertEquals(2, wrong.attempts)
    }

    @Test
    fun passwordResetByEmailCode() = runBlocking {
        backend.registerAnn()
        api.requestEmailCode("ann@example.com").getOrThrow()
        // Sets the new password twice with the code the backend issued. The later password sign-in
        // with it proves the reset took effect.
        assertTrue(api.signInWithPhone("ann@example.com", "newsecret1", "newsecret1", backend.code("ann@example.com")).getOrThrow())
        val account = api.findUser("ann@example.com").getOrThrow().accounts.single()
        assertTrue(api.selectAccount(account.user_id, "newsecret1", account.hash).isSuccess)
    }
}

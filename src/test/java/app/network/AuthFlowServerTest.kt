/*
 * Calls the auth, validation, registration and profile services over HTTP against a StubServer,
 * through Retrofit with the app's Moshi set-up. The token field is shared state: an OkHttp
 * interceptor copies it into the Authorization header of each request while it is non-null, so
 * tests set it after signing in and clear it to call as a signed-out device. Auth.of(server) lets
 * a test read the last one-time code the server sent to a phone or email. registerUser runs the
 * identifier check, phone-code request and registration in that order and returns the
 * registration's data.
 */
package app.network

import backend.Auth
import backend.StubServer
import ge.tnet.superapp.features.auth.api.models.auth.biometric.AuthWithHashRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.biometric.CreateAuthHashRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.finduser.request.FindUserRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.resetpassword.request.ResetPasswordRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.selectaccount.request.SelectAccountRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.skipmerge.request.SkipMergeRequestBody
import ge.tnet.superapp.features.auth.api.models.auth.social.network.SocialNetworkRequestBody
import ge.tnet.superapp.features.auth.api.models.common.AuthorizationActionEnumAPIModel
import ge.tnet.superapp.features.auth.api.models.register.identifieravailable.request.IdentifierAvailableRequestBody
import ge.tnet.superapp.features.auth.api.models.register.request.RegisterRequestBody
import ge.tnet.superapp.features.auth.api.models.validate.email.request.ValidateEmailRequestBody
import ge.tnet.superapp.features.auth.api.models.validate.phone.request.ValidatePhoneRequestBody
import kotlinx.coroutines.runBlocking
import network.NetworkModule
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Base64

/** The sign-in, registration, OTP, reset, merge, social and biometric flows over the app's own services. */
class AuthFlowServerTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own started server
     * and user set.
     */
    private val server = StubServer().start()
    private val auth = Auth.of(server)
    private var token: String? = null
    /**
     * The interceptor reads token at request time, so changing it between calls takes effect on
     * the very next request.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(server.baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", it) } }.build())
        }).build())
        .addConverterFactory(MoshiConverterFactory.create(NetworkModule.moshi()))
        .build()
    /**
     * All four services share one client and therefore the one token.
     */
    private val authApi = retrofit.create(AuthApi::class.java)
    private val validation = retrofit.create(ValidationApi::class.java)
    private val register = retrofit.create(RegisterApi::class.java)
    private val me = retrofit.create(MeApi::class.java)

    @After
    fun stop() = server.stop()

    /**
     * The phone code must be requested before register, because the body carries
     * auth.lastCode(phone); the checks also pin the 60-second resend wait.
     */
    private fun registerUser(email: String = "ann@example.com", phone: String = "995555000111") = runBlocking {
        assertTrue(register.checkIdentifierAvailable(IdentifierAvailableRequestBody(email)).body()!!.data!!.result)
        assertEquals(60, validation.requestPhoneValidation(ValidatePhoneRequestBody(phone)).body()!!.data!!.retry_in)
        // The password is given twice, as password and confirmation, along with the code just sent
        // to the phone.
        val body = RegisterRequestBody(email, "Ann", "secret123", "secret123", 2, "1990-01-02", phone, auth.lastCode(phone)!!, true, true)
        register.register(body).body()!!.data!!
    }

    @Test
    fun registerThenSignInWithPasswordThenMe() = runBlocking {
        val registered = registerUser()
        // A fresh registration goes straight to the me step.
        assertEquals(AuthorizationActionEnumAPIModel.me, registered.next_action)

        val found = authApi.findUser(FindUserRequestBody("ann@example.com")).body()!!.data!!
        // An email with one account and a password leads to the password step.
        assertEquals(AuthorizationActionEnumAPIModel.password, found.next_action)
        val account = found.accounts.single()

        val wrong = authApi.selectAccount(SelectAccountRequestBody(account.user_id, "nope", account.hash))
        // A wrong password returns 422 with an error naming the password field.
        assertEquals(422, wrong.code())
        assertTrue(wrong.errorBody()!!.string().contains("\"field\":\"password\""))

        val signedIn = authApi.selectAccount(SelectAccountRequestBody(account.user_id, "secret123", account.hash)).body()!!.data!!
        assertEquals(AuthorizationActionEnumAPIModel.me, signedIn.next_action)
        // Setting token makes getMe carry the session's access token.
        token = signedIn.session!!.access_token
        val profile = me.getMe().body()!!.data!!
        assertEquals("Ann", profile.firstName)
        assertEquals("995555000111", profile.phoneNumber)
    }

    @Test
    fun unknownUserIsNotFoundAndTakenIdentifierIsRefused() = runBlocking {
        // An unknown email is 404 before any registration.
        assertEquals(404, authApi.findUser(FindUserRequestBody("nobody@example.com")).code())
        registerUser()
        val taken = register.checkIdentifierAvailable(IdentifierAvailableRequestBody("ann@example.com"))
        assertEquals(422, taken.code())
        // After registering, the same email fails the availability check with 422 and
        // identifier_already_exists.
        assertTrue(taken.errorBody()!!.string().contains("identifier_already_exists"))
    }

    @Test
    fun wrongCodeCostsAttemptsAndResendWaits() = runBlocking {
        // A second code request right after the first is refused with otpsendtimeout.
        validation.requestPhoneValidation(ValidatePhoneRequestBody("995555000222"))
        val again = validation.requestPhoneValidation(ValidatePhoneRequestBody("995555000222"))
        assertEquals(422, again.code())
        assertTrue(again.errorBody()!!.string().contains("otpsendtimeout"))

        // Picks a code sure to be wrong: "0000", unless that is the code sent, then "0001".
        val wrong = validation.validatePhoneCode("995555000222", "0000".takeIf { it != auth.lastCode("995555000222") } ?: "0001")
        assertEquals(422, wrong.code())
        // After one wrong entry the error has type otpcheckattempts on field code with messages
        // ["2"].
        assertTrue(wrong.errorBody()!!.string().contains("\"type\":\"otpcheckattempts\",\"field\":\"code\",\"messages\":[\"2\"]"))
        // The right code still validates after the failed attempt.
        assertTrue(validation.validatePhoneCode("995555000222", auth.lastCode("995555000222")!!).body()!!.data!!.result)
    }

    @Test
    fun passwordResetByEmailCode() = runBlocking {
        registerUser()
        // The email code from this request serves as the reset code.
        validation.requestEmailValidation(ValidateEmailRequestBody("ann@example.com"))
        val code = auth.lastCode("ann@example.com")!!
        val short = authApi.resetPassword(ResetPasswordRequestBody("ann@example.com", code, "short", "short"))
        // A "short" new password is refused with 422; the code is reused in the next call.
        assertEquals(422, short.code())
        assertTrue(authApi.resetPassword(ResetPasswordRequestBody("ann@example.com", code, "newsecret1", "newsecret1")).body()!!.data!!.result)

        val account = authApi.findUser(FindUserRequestBody("ann@example.com")).body()!!.data!!.accounts.single()
        // Signing in with the new password now returns 200.
        assertEquals(200, authApi.selectAccount(SelectAccountRequestBody(account.user_id, "newsecret1", account.hash)).code())
    }

    @Test
    fun socialSignInAsksForProfileThenMergeCanBeSkipped() = runBlocking {
        registerUser()
        // A second account with the same email on platform "myauto", so findUser will list two
        // accounts.
        server.users.create("other-pass", mapOf("email" to "ann@example.com", "platform" to "myauto", "first_name" to "Ann"))
        // A token-shaped string in three dot-separated parts, with the claims base64url-encoded
        // without padding in the middle part and the others empty or "h".
        val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"email":"bob@example.com","name":"Bob"}""".toByteArray())
        val social = authApi.loginWithGoogle(SocialNetworkRequestBody("h.$claims.")).body()!!.data!!
        // A first social sign-in by Bob asks for more profile data and reports the phone as
        // unverified.
        assertEquals(AuthorizationActionEnumAPIModel.update_additional_info, social.next_action)
        assertFalse(social.user_info.phone_number_verified)

        val found = authApi.findUser(FindUserRequestBody("ann@example.com")).body()!!.data!!
        // Two accounts behind one email lead to select_account.
        assertEquals(AuthorizationActionEnumAPIModel.select_account, found.next_action)
        val tnet = found.accounts.first { it.platform_name == "tnet" }
        val signedIn = authApi.selectAccount(SelectAccountRequestBody(tnet.user_id, "secret123", tnet.hash)).body()!!.data!!
        assertEquals(AuthorizationActionEnumAPIModel.merge_users, signedIn.next_action)
        // Signing in to the tnet account offers to merge the one other platform, myauto.
        assertEquals("myauto", signedIn.account_merging!!.platforms.single().platform.name)

        // skipMerge is called signed in, with the merge_token from the sign-in response.
        token = signedIn.session!!.access_token
        val skipped = authApi.skipMerge(SkipMergeRequestBody(signedIn.account_merging!!.merge_token)).body()!!.data!!
        assertEquals(AuthorizationActionEnumAPIModel.me, skipped.next_action)
    }

    @Test
    fun biometricHashSignsInOnItsDeviceOnly() = runBlocking {
        // Signed in from registration so createAuthHash is authorized for device-1; token is then
        // cleared to sign in by hash alone.
        token = registerUser().session.access_token
        val hash = authApi.createAuthHash(CreateAuthHashRequestBody("device-1")).body()!!.data!!.hash
        token = null
        // The same hash from device-2 is refused with 422.
        assertEquals(422, authApi.authorizeByHash(AuthWithHashRequestBody("device-2", hash)).code())
        val signedIn = authApi.authorizeByHash(AuthWithHashRequestBody("device-1", hash)).body()!!.data!!
        assertEquals(AuthorizationActionEnumAPIModel.me, signedIn.next_action)
    }
}

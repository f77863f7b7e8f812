package ge.tnet.superapp.features.auth.facebook.auth

import timber.log.Timber
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import android.os.Bundle
import androidx.activity.result.ActivityResultRegistryOwner
import app.auth.callback.ExpressLoginResetCallback
import app.navigation.actions2.LaunchAuthAction
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import ge.tnet.superapp.core.navigation.models.auth.AuthType
import ge.tnet.superapp.core.navigation.models.auth.SocialAuthError
import ge.tnet.superapp.features.auth.api.auth.SocialAuthInterceptor
import app.navigation.args.SignInScreenDefaults
import app.navigation.args.SignInScreenRoutes

/**
 * Authenticates using the [LoginManager].
 */
class FacebookAuth(
    private val activityResultOwner: ActivityResultRegistryOwner,
    private val resultListener: ActionDispatcher
) : SocialAuthInterceptor(resultListener, "FacebookAuth"), FacebookCallback<LoginResult> {

    /**
     * Holds result callbacks keyed by request code. The login callback is registered on it in
     * init, and it is handed to the launch in logIn.
     */
    private val callbackManager = CallbackManager.Factory.create()

    private val loginManager: LoginManager = LoginManager.getInstance()

    /**
     * Both values are taken from the last Facebook LaunchAuth and are reused to build the sign-in
     * route. They stay empty until a launch arrives.
     */
    private var tokenValue: String = ""
    private var errorMessage: String = ""

    init {
        // SDK user settings: advertiser id collection and automatic app events off, auto init on
        FacebookSdk.setAdvertiserIDCollectionEnabled(false)
        FacebookSdk.setAutoLogAppEventsEnabled(false)
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        // The callback is registered under the Login request code, which is the same code logIn
        // uses when it starts the login activity.
        loginManager.registerCallback(callbackManager, this)
    }

    /**
     * Only a LaunchAuth of type FACEBOOK is consumed, by returning null. Every other action is
     * returned unchanged for the next handler.
     */
    override fun onAction(action: Action): Action? {
        return when (action) {
            is LaunchAuthAction.LaunchAuth -> {
                if (action.type == AuthType.FACEBOOK) {
                    tokenValue = action.destination
                    // A null popUpToRoute is stored as an empty string.
                    errorMessage = action.popUpToRoute ?: ""
                    // With a current token, its permissions are deleted first, and login starts
                    // only from that request's callback. Without one, login starts at once.
                    if (AccessToken.getCurrentAccessToken() != null) {
                        GraphRequest(
                            AccessToken.getCurrentAccessToken(),
                            "/me/permissions/",
                            null,
                            HttpMethod.DELETE,
                            ExpressLoginResetCallback(this)
                        ).executeAsync()
                    } else {
                        logIn()
                    }
                    null
                } else {
                    action
                }
            }
            
            else -> action
        }
    }

    override fun onCancel() {
        Timber.d("onCancel()")
        resultListener.dispatch(LaunchAuthAction.Canceled(AuthType.FACEBOOK))
    }

    /**
     * Only the email field is requested. The access token goes to the sign-in route like Google's
     * id token; an answer without an e-mail is MISSING_EMAIL. When the Graph API gives no answer,
     * the server's own e-mail check decides.
     */
    override fun onSuccess(result: LoginResult) {
        Timber.d("onSuccess($result)")
        val request = GraphRequest.newMeRequest(result.accessToken) { json, _ ->
            resultListener.dispatch(NavigateAction(signInRoute(
                if (json != null && json.optString("email").isEmpty()) SocialAuthError.MISSING_EMAIL else SocialAuthError.NONE,
                result.accessToken.token
            )))
        }
        val parameters = Bundle()
        parameters.putString("fields", "email")
        request.parameters = parameters
        request.executeAsync()
    }

    /**
     * Returns to sign-in with the source and popup route from the last launch, marked as an OTHER
     * social error.
     */
    override fun onError(exception: FacebookException) {
        Timber.e(exception, "onError($exception)")
        resultListener.dispatch(NavigateAction(signInRoute(SocialAuthError.OTHER)))
    }

    /** The sign-in route for a Facebook result, back to the destination the launch carried. */
    private fun signInRoute(socialAuthError: SocialAuthError, token: String = ""): String =
        with(SignInScreenRoutes) {
            SignInScreenDefaults.buildSignInRoute(
                userId = token,
                authType = AuthType.FACEBOOK.ordinal,
                flowType = 0,
                socialAuthError = socialAuthError,
                destination = tokenValue,
                popUpToRoute = errorMessage
            )
        }

    /**
     * Throws FacebookException if a publish permission is requested, or if FacebookActivity cannot
     * be started.
     */
    fun logIn() {
        loginManager.logIn(activityResultOwner, callbackManager, listOf("email"))
    }

}

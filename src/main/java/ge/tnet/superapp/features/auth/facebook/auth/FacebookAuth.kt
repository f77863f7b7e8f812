package ge.tnet.superapp.features.auth.facebook.auth

import timber.log.Timber
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.navigation.actions2.LaunchAuthAction
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.UserSettingsManager
import com.facebook.internal.CallbackManagerImpl
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.CodeChallengeMethod
import com.facebook.login.LoginClient
import com.facebook.login.LoginConfiguration
import com.facebook.login.LoginLogger
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import app.dispatch.j_2
import ge.tnet.superapp.core.navigation.models.auth.AuthType
import ge.tnet.superapp.core.navigation.models.auth.SocialAuthError
import ge.tnet.superapp.features.auth.api.auth.SocialAuthInterceptor
import org.json.JSONException
import org.json.JSONObject
import app.navigation.args.SignInScreenRoutes
import signin.buildSignInRoute
import java.util.UUID

/**
 * Authenticates using the [LoginManager].
 */
class FacebookAuth(
    private val activityResultOwner: j_2,
    private val resultListener: ActionDispatcher
) : SocialAuthInterceptor(resultListener, "FacebookAuth"), FacebookCallback<LoginResult> {

    /**
     * Holds result callbacks keyed by request code. The login callback is registered on it in
     * init, and it is handed to the launch delegate in logIn.
     */
    private val callbackManager = CallbackManagerImpl()

    private val loginManager: LoginManager = LoginManager.getInstance()

    /**
     * Both values are taken from the last Facebook LaunchAuth and are reused by onError to build
     * the sign-in route. They stay empty until a launch arrives.
     */
    private var tokenValue: String = ""
    private var errorMessage: String = ""

    init {
        // SDK user settings: the first two are turned off, the third on
        if (!CrashShieldHandler.isObjectCrashing(UserSettingsManager::class.java)) {
            try {
                val setting = UserSettingsManager.g
                setting.value = false
                setting.lastTS = System.currentTimeMillis()
                // Before the manager is initialized, the setting is not written to the cache and
                // initialization is started instead.
                if (UserSettingsManager.isInitialized.get()) {
                    UserSettingsManager.writeSettingToCache(setting)
                } else {
                    UserSettingsManager.initializeIfNotInitialized()
                }
            } catch (e: Throwable) {
                // Failures are passed to CrashShieldHandler instead of thrown, so construction
                // continues even if a settings update fails.
                CrashShieldHandler.a(UserSettingsManager::class.java, e)
            }
        }
        if (!CrashShieldHandler.isObjectCrashing(UserSettingsManager::class.java)) {
            try {
                val setting = UserSettingsManager.f
                setting.value = false
                setting.lastTS = System.currentTimeMillis()
                if (UserSettingsManager.isInitialized.get()) {
                    UserSettingsManager.writeSettingToCache(setting)
                } else {
                    UserSettingsManager.initializeIfNotInitialized()
                }
            } catch (e: Throwable) {
                CrashShieldHandler.a(UserSettingsManager::class.java, e)
            }
        }
        if (!CrashShieldHandler.isObjectCrashing(UserSettingsManager::class.java)) {
            try {
                val setting = UserSettingsManager.e
                setting.value = true
                setting.lastTS = System.currentTimeMillis()
                if (UserSettingsManager.isInitialized.get()) {
                    UserSettingsManager.writeSettingToCache(setting)
                } else {
                    UserSettingsManager.initializeIfNotInitialized()
                }
            } catch (e: Throwable) {
                CrashShieldHandler.a(UserSettingsManager::class.java, e)
            }
        }
        FacebookSdk.u = true
        FacebookSdk.u = true
        if (callbackManager !is CallbackManagerImpl) {
            throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
        }
        // The callback is registered under the Login request code, which is the same code logIn
        // uses when it starts the login activity.
        val requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()
        callbackManager.callbacks.put(requestCode, hb.z_2(loginManager, this))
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
                            { logIn() }
                        ).d()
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
        resultListener.dispatch(LaunchAuthAction.CanceledAuth(AuthType.FACEBOOK))
    }

    override fun onSuccess(result: LoginResult) {
        Timber.d("onSuccess($result)")
        // Only the email field is requested. An action is dispatched only when the raw response
        // converts to one.
        val request = GraphRequest(result.accessToken, "me", null, null, ia.a0_2 { json, response ->
            Action.Companion.fromJSONObject(JSONObject(response?.rawResponse ?: ""))?.let {
                resultListener.dispatch(it)
            }
        })
        val parameters = Bundle()
        parameters.putString("fields", "email")
        request.parameters = parameters
        request.d()
    }

    /**
     * Returns to sign-in with the source and popup route from the last launch, marked as an OTHER
     * social error.
     */
    override fun onError(exception: FacebookException) {
        Timber.e(exception, "onError($exception)")
        resultListener.dispatch(NavigateAction(
            SignInScreenRoutes.buildSignInRoute(
                source = tokenValue,
                popupRoute = errorMessage,
                socialAuthError = SocialAuthError.OTHER,
                authType = AuthType.FACEBOOK.ordinal
            )
        ))
    }

    /**
     * Throws FacebookException if a publish permission is requested, or if FacebookActivity cannot
     * be started.
     */
    fun logIn() {
        val permissions = listOf("email")
        for (permission in permissions) {
            if (LoginManager.isPublishPermission(permission)) {
                throw FacebookException(
                    "Cannot pass a publish or manage permission ($permission) to a request for read authorization"
                )
            }
        }
        val loginConfiguration = LoginConfiguration(permissions)
        var codeChallenge = loginConfiguration.codeVerifier
        // S256 is the default. If the transform throws, the method falls back to PLAIN and the
        // challenge stays equal to the raw code verifier.
        var codeChallengeMethod = CodeChallengeMethod.S256
        try {
            codeChallenge = sh.b_2.j(codeChallenge)
        } catch (e: FacebookException) {
            codeChallengeMethod = CodeChallengeMethod.PLAIN
        }
        // Each attempt gets a fresh random UUID as its id, and the start event below is logged
        // with request.authId.
        val request = LoginClient.Request(
            loginManager.loginBehavior,
            loginConfiguration.permissions.toSet(),
            loginManager.defaultAudience,
            loginManager.authType,
            FacebookSdk.getApplicationId(),
            UUID.randomUUID().toString(),
            loginManager.loginTargetApp,
            loginConfiguration.nonce,
            loginConfiguration.codeVerifier,
            codeChallenge,
            codeChallengeMethod
        )
        // The login is sent as a re-request whenever a current access token is still active.
        request.isRerequest = AccessToken.isCurrentAccessTokenActive()
        request.O = null
        var started = false
        request.P = false
        request.isFamilyLogin = false
        request.S = false
        val delegate = LoginManager.a_2(activityResultOwner, callbackManager)
        val activity = activityResultOwner as? Activity
        val logger = LoginManager.c_2.a.a(activity)
        if (logger != null) {
            // isFamilyLogin is set to false just above, so this always picks
            // "fb_mobile_login_start".
            val eventName = if (request.isFamilyLogin) "foa_mobile_login_start" else "fb_mobile_login_start"
            if (!CrashShieldHandler.isObjectCrashing(logger)) {
                try {
                    val bundle = LoginLogger.newAuthClientSessionBundle(request.authId)
                    try {
                        val extras = JSONObject()
                        extras.put("login_behavior", request.loginBehavior.toString())
                        extras.put("request_code", CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode())
                        extras.put("permissions", TextUtils.join(",", request.permissions))
                        extras.put("default_audience", request.defaultAudience.toString())
                        extras.put("isReauthorize", request.isRerequest)
                        val facebookVersion = logger.facebookVersion
                        if (facebookVersion != null) {
                            extras.put("facebookVersion", facebookVersion)
                        }
                        val targetApp = request.targetApp
                        if (targetApp != null) {
                            extras.put("target_app", targetApp.F)
                        }
                        bundle.putString("6_extras", extras.toString())
                    } catch (e: JSONException) {
                        // the start event is logged without extras
                    }
                    logger.b.a(eventName, bundle)
                } catch (e: Throwable) {
                    CrashShieldHandler.a(logger, e)
                }
            }
        }
        val loginOffset = CallbackManagerImpl.RequestCodeOffset.Login
        val requestCode = loginOffset.toRequestCode()
        val staticCallback = hb.a0_2(loginManager)
        // Locking on the companion ensures at most one static callback is registered per request
        // code across threads. An existing entry is kept and never replaced.
        synchronized(CallbackManagerImpl.Companion) {
            val staticCallbacks = CallbackManagerImpl.staticCallbacks
            if (!staticCallbacks.containsKey(requestCode)) {
                staticCallbacks.put(requestCode, staticCallback)
            }
        }
        val intent = Intent()
        intent.setClass(FacebookSdk.getApplicationContext(), FacebookActivity::class.java)
        intent.setAction(request.loginBehavior.toString())
        val extras = Bundle()
        extras.putParcelable("request", request)
        intent.putExtra("com.facebook.LoginFragment:Request", extras)
        // The launch is tried only if the intent resolves to an activity. If it does not resolve,
        // or throws ActivityNotFoundException, started stays false.
        if (FacebookSdk.getApplicationContext().packageManager.resolveActivity(intent, 0) != null) {
            try {
                loginOffset.toRequestCode()
                delegate.a(intent)
                started = true
            } catch (e: ActivityNotFoundException) {
                // reported below as a failed start
            }
        }
        // A failed start is logged with the ERROR code and then thrown to whoever called logIn,
        // including the permission-delete callback.
        if (!started) {
            val exception = FacebookException(
                "Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest."
            )
            val owner = delegate.a
            LoginManager.a(owner as? Activity, LoginClient.Result.Code.ERROR, null, exception, false, request)
            throw exception
        }
    }

}

/*
 * Intercepts dispatched actions to run biometric login. On creation it registers itself with the
 * dispatcher and starts collecting enrollment changes on the IO dispatcher. Requests to
 * authenticate or enable biometrics show a strong-biometric prompt, and its outcome comes back as
 * a BiometricAuthState action. When biometrics can't be used, it routes to an enrollment or
 * passcode dialog screen or opens system settings. On a resume lifecycle action it turns biometric
 * login off if login is enabled but biometrics are no longer usable.
 */
package ge.tnet.superapp.features.biometrics.di

import timber.log.Timber
import app.navigation.encodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.NavigateAction
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.navigation.actions2.LaunchAuthAction
import app.biometrics.BiometricAvailability
import app.biometrics.BiometricEnrollmentCollector
import biometric.BiometricAuthState
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.EasyAccessSecurityType
import gson.bundle.GsonBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.IntentNavigation
import preferences.AppPreferences
import lifecycle.LifecycleAction
import kotlinx.coroutines.Dispatchers

class BiometricsModule(
    fragmentActivityContext: Activity,
    val actionDispatcher: ActionDispatcher,
    val appPreferences: AppPreferences,
    private val biometricSettings: BiometricAvailability,
    private val coroutineScope: CoroutineScope,
    private val intentNavigation: IntentNavigation
) : ActionDispatcherInterceptor {

    /**
     * This is kept as a plain Context, and showBiometricPrompt casts it back to FragmentActivity,
     * so the activity passed in must be one or the cast throws.
     */
    private val context: Context = fragmentActivityContext

    override val actionDispatcherInterceptorId: String = "BiometricAuthActionDispatcherInterceptor"

    init {
        // The module registers itself here, so it intercepts actions as soon as it is built, and
        // the enrollment collector gets this module and runs in the given scope on IO.
        actionDispatcher.addInterceptor(this)
        coroutineScope.launch(Dispatchers.IO) {
            BiometricEnrollmentCollector(this@BiometricsModule).collect()
        }
    }

    private fun showBiometricPrompt() {
        val activity = context as FragmentActivity

        val executor = ContextCompat.getMainExecutor(context)

        // Callbacks run on the main executor, and each launches a coroutine in the module scope to
        // dispatch its outcome, so success, an error with its code and message, and a rejected
        // attempt each become a separate action.
        val promptCallback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                coroutineScope.launch {
                    actionDispatcher.dispatch(BiometricAuthState.BiometricAuthSuccess)
                }
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                coroutineScope.launch {
                    actionDispatcher.dispatch(BiometricAuthState.BiometricAuthError(errorCode, errString))
                }
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                coroutineScope.launch {
                    actionDispatcher.dispatch(BiometricAuthState.BiometricAuthFailed)
                }
            }
        }

        // Only strong biometrics are allowed, and since device credential is not among the
        // authenticators, the library requires the negative button text or build() throws.
        val biometricType = BiometricManager.Authenticators.BIOMETRIC_STRONG

        val biometricPrompt = BiometricPrompt(activity, executor, promptCallback)

        val adb = BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.getString(R.string.security_settings_biometric_auth_title))
            .setDescription(activity.getString(R.string.security_settings_biometric_auth_description))
            .setAllowedAuthenticators(biometricType)
            .setNegativeButtonText(activity.getString(R.string.security_settings_dialog_enrollment_secondary_action))
            .build()

        biometricPrompt.authenticate(adb)
    }

    fun disableIfEnrollmentChanged() = with(appPreferences) {
        // This acts only when biometric login is on but biometrics are no longer usable, and then
        // the preference is switched off.
        if (isBiometricLoginEnabled() && !biometricSettings.isBiometricUsable()) {
            val logger = Timber.Forest
            logger.tag("BiometricsModule")
            logger.e("Fingerprint updated to not available. isBiometricEnrollChanged $")
            setFingerprintEnabled(false)
        }
    }

    override fun onAction(action: Action): Action? {
        // A RequestBiometricAuth is consumed even when biometric login is off, in which case no
        // prompt is shown.
        when (action) {
            is LaunchAuthAction.RequestBiometricAuth -> if (appPreferences.isBiometricLoginEnabled()) showBiometricPrompt()
            is LifecycleAction.LifecycleEventAction -> {
                if (action.event == Lifecycle.Event.ON_RESUME) {
                    disableIfEnrollmentChanged()
                }
                // The lifecycle action is returned rather than consumed, unlike the auth actions
                // handled here.
                return action
            }

            is LaunchAuthAction.EnableBiometricAuth -> {
                when (action.easyAccessSecurityType) {
                    EasyAccessSecurityType.FINGERPRINT,
                    EasyAccessSecurityType.FINGERPRINT_FROM_PERMISSIONS,
                        -> {
                        // Enabling checks isBiometricAuthAllowed first. If that is false, the user
                        // goes to the passcode activation dialog; if biometrics are allowed but
                        // unusable, the user goes to the enrollment dialog; only otherwise is the
                        // prompt shown.
                        if (appPreferences.isBiometricAuthAllowed()) {
                            if (biometricSettings.isBiometricUsable()) {
                                showBiometricPrompt()
                            } else {
                                // The security type is turned into JSON by Gson and URL-encoded so
                                // that it survives as the type query parameter of the route.
                                val keyDialogPopup =
                                    GsonBundle.gson.toJson(action.easyAccessSecurityType)

                                actionDispatcher.dispatch(
                                    NavigateAction(
                                        "BiometricEnrollmentDialogScreen?type=" + keyDialogPopup.encodeUrlArgument()
                                    )
                                )
                            }
                        } else {
                            val keyDialogPopup =
                                GsonBundle.gson.toJson(action.easyAccessSecurityType)
                            actionDispatcher.dispatch(
                                NavigateAction(
                                    "PasscodeActivationDialogScreen?type=" + keyDialogPopup.encodeUrlArgument()
                                )
                            )
                        }
                    }

                    else -> {}
                }
            }

            is LaunchAuthAction.LaunchBiometricEnrollment -> when (action.easyAccessSecurityType) {
                EasyAccessSecurityType.FINGERPRINT,
                EasyAccessSecurityType.FINGERPRINT_FROM_PERMISSIONS,
                    -> {
                    // Unlike enabling, enrollment skips isBiometricAuthAllowed and shows the
                    // prompt directly when biometrics are usable, and other security types are
                    // returned unhandled.
                    if (biometricSettings.isBiometricUsable()) {
                        showBiometricPrompt()
                    } else {
                        // Launch settings if biometric is not usable
                        val intent = when {
                            // Android 11 and later can request enrollment of strong biometrics,
                            // Android 9 and 10 fall back to fingerprint enrollment, and older
                            // versions open security settings.
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                                Intent(Settings.ACTION_BIOMETRIC_ENROLL)
                                    .putExtra(
                                        Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                                        BiometricManager.Authenticators.BIOMETRIC_STRONG
                                    )
                            }

                            // If the SDK version is at least Pie, launch fingerprint enrollment
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                                Intent(Settings.ACTION_FINGERPRINT_ENROLL)
                            }

                            else -> {
                                Intent(Settings.ACTION_SECURITY_SETTINGS)
                            }
                        }

                        // The new-task flag lets the intent start from the navigation context even
                        // when that context is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        val navigationContext = intentNavigation.context
                        // If no app can handle the chosen intent, the general settings screen
                        // opens instead.
                        if (intent.resolveActivity(navigationContext.packageManager) != null) {
                            navigationContext.startActivity(intent)
                        } else {
                            navigationContext.startActivity(Intent(android.provider.Settings.ACTION_SETTINGS))
                        }
                    }
                }

                else -> return action
            }

            else -> return action
        }
        // Handled auth actions end here with null.
        return null
    }
}

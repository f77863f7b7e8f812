/*
 * Builds the security settings state from a one-time read of the easy-hash and fingerprint
 * preferences, then keeps it in step with their flows. Switch events start passcode creation or
 * biometric enrolment when turned on. When turned off, they clear the stored preferences right
 * away. A fingerprint is marked enabled only when a BiometricAuthSuccess action arrives. Handled
 * actions return null and all others are returned.
 */
package ge.tnet.superapp.features.settings.presentation.security.vm

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import androidx.lifecycle.viewModelScope
import biometric.BiometricAuthState
import app.biometrics.BiometricAvailability
import app.navigation.actions2.LaunchAuthAction
import ge.tnet.superapp.core.navigation.models.EasyAccessSecurityType
import ge.tnet.superapp.core.navigation.models.misc.PasscodeType
import ge.tnet.superapp.core.product.SuperViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import passcode.PasscodeArgs
import passcode.passcodeScreenRoute
import preferences.AppPreferences
import securitystate.SecurityScreenState
import ui.switchcheck.SwitchCheckedEvent
import app.userprefs.UserPreferencesImpl

class SecurityScreenViewModel(
    actionDispatcher: ActionDispatcher,
    private val appPreferences: AppPreferences,
    private val userPreferences: UserPreferencesImpl,
    private val biometricSettings: BiometricAvailability

) : SuperViewModel(actionDispatcher) {

    val state: StateFlow<SecurityScreenState>

    init {
        // Reading the preferences synchronously gives a correct first value before either flow has
        // emitted.
        val initialState = SecurityScreenState(
            appPreferences.isEasyHashEnabled(),
            appPreferences.isFingerprintEnabled()
        )
        // The wrapped MutableStateFlow never changes and only provides a fixed base state. combine
        // emits once each of the two preference flows has a value, and it asks for biometric
        // availability again on every emission. WhileSubscribed(5000) keeps the upstream running
        // for five seconds after the last collector leaves.
        state = combine(
            MutableStateFlow(initialState),
            appPreferences.easyHashEnabledFlow(),
            appPreferences.fingerprintEnabledFlow()
        ) { screenState, easyHashEnabled, fingerprintEnabled ->
            screenState.copy(
                isEasyHashActive = easyHashEnabled,
                isFingerprintAvailable = biometricSettings.isBiometricAvailable(),
                isFingerprintActive = fingerprintEnabled
            )
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), initialState)
    }


    override fun onAction(action: Action): Action? {
        when (action) {
            is BiometricAuthState.BiometricAuthSuccess -> {
                // This is the only place the fingerprint preference is turned on, so it waits for
                // a successful biometric check.
                appPreferences.setFingerprintEnabled(true)
            }

            is SwitchCheckedEvent.SwitchChecked -> {
                when (action.easyAccessSecurityType) {
                    EasyAccessSecurityType.PASSCODE -> {
                        if (action.checked) {

                            // Turning the passcode on changes no preference here; it only opens
                            // passcode creation with the default arguments.
                            actionDispatcher.dispatch(
                                NavigateAction(
                                    passcodeScreenRoute(
                                        PasscodeArgs.defaults, PasscodeType.CREATE
                                    )

                                )
                            )
                        } else {
                            // runBlocking blocks the calling thread until the easy hash is
                            // removed, so the flags below are cleared only after that removal
                            // finishes.
                            runBlocking {
                                userPreferences.removeEasyHash()
                            }
                            appPreferences.setEasyHashEnabled(false)
                            // Turning off the passcode also turns off the fingerprint.
                            appPreferences.setFingerprintEnabled(false)
                        }
                    }

                    EasyAccessSecurityType.FINGERPRINT -> {
                        if (action.checked) {
                            // Turning the fingerprint on only requests enrolment; the preference
                            // follows when BiometricAuthSuccess comes back.
                            actionDispatcher.dispatch(
                                LaunchAuthAction.EnableBiometricAuth(
                                    EasyAccessSecurityType.FINGERPRINT
                                )
                            )
                        } else {
                            appPreferences.setFingerprintEnabled(false)
                        }
                    }

                    else -> {}
                }
            }

            else -> return action
        }
        // Every SwitchChecked is treated as handled, even for security types that match no branch.
        return null
    }

}

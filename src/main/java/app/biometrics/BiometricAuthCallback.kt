/*
 * Relays each BiometricPrompt outcome to the module's action dispatcher as a BiometricAuthState,
 * after a debug or warning log line; the callback holds no state of its own.
 */
package app.biometrics

import androidx.biometric.BiometricPrompt
import ge.tnet.superapp.features.biometrics.di.BiometricsModule
import timber.log.Timber
import biometric.BiometricAuthState

class BiometricAuthCallback(val module: BiometricsModule) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errCode: Int, errString: CharSequence) {
        // Timber applies this tag only to the next log call, so each handler sets it right before
        // it logs.
        Timber.tag("BiometricsModule")
        Timber.d("onAuthenticationError errCode: $errCode, errString: $errString")
        module.actionDispatcher.dispatch(BiometricAuthState.BiometricAuthError(errCode, errString))
    }

    override fun onAuthenticationFailed() {
        Timber.tag("BiometricsModule")
        Timber.d("onAuthenticationFailed")
        module.actionDispatcher.dispatch(BiometricAuthState.BiometricAuthFailed)
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        Timber.tag("BiometricsModule")
        Timber.w("onAuthenticationSucceeded $result")
        module.actionDispatcher.dispatch(BiometricAuthState.BiometricAuthSuccess)
    }

}

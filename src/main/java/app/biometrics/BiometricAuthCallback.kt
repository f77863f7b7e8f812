package app.biometrics

import androidx.biometric.BiometricPrompt
import ge.tnet.superapp.features.biometrics.di.BiometricsModule
import logging.Logger
import biometric.BiometricAuthState

class BiometricAuthCallback(val module: BiometricsModule) : BiometricPrompt.AuthenticationCallback() {

    /**
     * BiometricPrompt reports an unrecoverable error or cancellation here, and the prompt has
     * ended.
     */
    override fun onAuthenticationError(errCode: Int, errString: CharSequence) {
        Logger.tag("BiometricsModule")
        Logger.d("onAuthenticationError errCode: $errCode, errString: $errString")
        module.actionDispatcher.dispatch(BiometricAuthState.BiometricAuthError(errCode, errString))
    }

    /**
     * A biometric was read but not recognised. The prompt stays open, so this can fire several
     * times before success or error.
     */
    override fun onAuthenticationFailed() {
        Logger.tag("BiometricsModule")
        Logger.d("onAuthenticationFailed")
        module.actionDispatcher.dispatch(BiometricAuthState.BiometricAuthFailed)
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        Logger.tag("BiometricsModule")
        Logger.warn("onAuthenticationSucceeded $result")
        module.actionDispatcher.dispatch(BiometricAuthState.BiometricAuthSuccess)
    }

}

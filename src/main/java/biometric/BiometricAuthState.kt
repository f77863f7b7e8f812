/*
 * Represents biometric prompt outcomes as actions with fixed ids; only the error case carries a
 * code and message.
 */
package biometric

import app.ui.action2.Action

sealed class BiometricAuthState(actionId: String?) : Action(actionId) {
    object BiometricAuthSuccess : BiometricAuthState("BiometricAuthSuccess")
    object BiometricAuthFailed : BiometricAuthState("BiometricAuthFailed")
    data class BiometricAuthError(val errorCode: Int, val errString: CharSequence) : BiometricAuthState("BiometricAuthError")
}

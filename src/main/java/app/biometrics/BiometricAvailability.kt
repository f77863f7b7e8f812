/*
 * Asks BiometricManager whether strong biometrics exist on the device and whether they can be
 * used.
 */
package app.biometrics

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators

class BiometricAvailability(val context: Context) {

    fun isBiometricAvailable(): Boolean {
        val biometricManager: BiometricManager = BiometricManager.from(context)
        // Any status except missing hardware counts here, so a device with no enrolled biometrics
        // still returns true.
        return biometricManager.canAuthenticate(Authenticators.BIOMETRIC_STRONG) !=
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
    }

    fun isBiometricUsable(): Boolean {
        val result = BiometricManager.from(context)
            .canAuthenticate(Authenticators.BIOMETRIC_STRONG)

        // Other errors, such as hardware being unavailable, still return true.
        return result != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE &&
                result != BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
    }
}

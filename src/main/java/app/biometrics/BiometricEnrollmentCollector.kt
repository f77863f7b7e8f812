/*
 * Watches the biometric-enabled preference and, each time it is true, asks the module to check for
 * enrolment changes.
 */
package app.biometrics

import ge.tnet.superapp.features.biometrics.di.BiometricsModule
import kotlinx.coroutines.flow.collectLatest

class BiometricEnrollmentCollector(
    val module: BiometricsModule
) {
    suspend fun collect() {
        module.appPreferences.isBiometricEnabled().collectLatest {
            if (it) module.disableIfEnrollmentChanged()
        }
    }
}

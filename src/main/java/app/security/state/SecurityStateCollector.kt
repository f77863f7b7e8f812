/*
 * Builds a new security screen state from the screen lock and biometric flags, keeping the uiState
 * of the current state.
 */
package app.security.state

import ge.tnet.superapp.features.settings.presentation.security.vm.SecurityScreenViewModel

class SecurityStateCollector(private val viewModel: SecurityScreenViewModel) {

    suspend operator fun invoke(
        current: SecurityScreenState,
        isScreenLockEnabled: Boolean,
        isAnyBiometricsEnrolled: Boolean,
    ): SecurityScreenState {
        // Null means biometrics are unsupported. Otherwise the preference is true only when some
        // biometric is enrolled and the setting is enabled, so enrolled but disabled gives false.
        val biometricPreference = if (viewModel.biometricSettings.isSupported())
            isAnyBiometricsEnrolled && viewModel.biometricSettings.isEnabled()
        else
            null

        return SecurityScreenState(
            uiState = current.uiState,
            screenLock = isScreenLockEnabled,
            biometricPreference = biometricPreference,
        )
    }

}

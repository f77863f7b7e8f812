package ge.tnet.superapp.features.onboarding.biometric

import androidx.lifecycle.viewModelScope
import app.navigation.actions2.LaunchAuthAction
import app.ui.action2.ActionDispatcher
import destination.DestinationType
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.navigation.models.EasyAccessSecurityType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.features.onboarding.intro.setup.di.IntroChainManager
import ge.tnet.superapp.features.onboarding.intro.setup.di.goOn
import kotlinx.coroutines.launch
import preferences.AppPreferences

/**
 * The first run's device biometrics offer (DeviceBiometricSetupScreen). Either answer ends the
 * first run and goes on along the chain; "Set up" also hands the biometric type to the biometrics
 * module's enrolment (the prompt, or the device's enrolment settings).
 */
class DeviceBiometricSetupViewModel(
    actionDispatcher: ActionDispatcher,
    private val appPreferences: AppPreferences,
    private val introChainManager: IntroChainManager,
    private val dispatchers: AddressDispatchers,
) : SuperViewModel(actionDispatcher) {

    fun onSetUp(biometricType: EasyAccessSecurityType) = finish {
        actionDispatcher.dispatch(LaunchAuthAction.LaunchBiometricEnrollment(biometricType))
    }

    fun onSkip() = finish {}

    private fun finish(then: () -> Unit) {
        viewModelScope.launch(dispatchers.io) {
            appPreferences.setFirstRun(false)
            introChainManager.goOn(DestinationType.FORCE_BIOMETRIC_SET_UP, actionDispatcher)
            then()
        }
    }
}

/*
 * Registers a newly entered passcode. It creates an auth hash on the IO dispatcher. On success it
 * stores the hash with the biometric manager, saves and enables the passcode in preferences, and
 * navigates according to the passcode type. On failure it puts the UI state into an error that
 * carries the exception. The entered passcode and type are read from viewModel.state, while status
 * is written to viewModel.uiState.
 */
package passcode.coroutines

import app.navigation.actions2.LaunchAuthAction
import app.ui.action2.PopBackStackAction
import ge.tnet.superapp.core.navigation.models.EasyAccessSecurityType
import ge.tnet.superapp.core.navigation.models.misc.PasscodeType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.passcode.vm.PasscodeScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend inline fun registerPasscodeCoroutine(viewModel: PasscodeScreenViewModel) {
    // Hash creation runs on IO, so the repository call stays off the caller's dispatcher.
    val result = withContext(Dispatchers.IO) {
        viewModel.authRepository.createAuthHash()
    }

    if (result.isSuccess) {
        val result = result.getOrThrow()
        viewModel.uiState.update { it.copy(uiState = UiState.OK) }
        viewModel.biometricManager.setHash(result.hash)
        viewModel.appPreferences.run {
            savePasscode(viewModel.state.value.enteredPasscode)
            setPasscodeEnabled(true)
            viewModel.state.value.passcodeType.let { type ->
                with(viewModel.actionDispatcher) {
                    // Only the four CREATE variants navigate; any other type saves the passcode
                    // but leaves navigation unchanged.
                    when (type) {
                        PasscodeType.CREATE -> {
                            dispatch(PopBackStackAction)
                        }

                        PasscodeType.CREATE_FOR_PERMISSIONS -> {
                            viewModel.navigateBack()
                        }

                        PasscodeType.CREATE_FOR_FINGERPRINT -> {
                            viewModel.navigateBack()
                            dispatch(
                                LaunchAuthAction.LaunchBiometricEnrollment(
                                    easyAccessSecurityType = EasyAccessSecurityType.FINGERPRINT_FROM_PERMISSIONS
                                )
                            )
                        }

                        PasscodeType.CREATE_FOR_PERMISSIONS_FINGERPRINT -> {
                            dispatch(PopBackStackAction)
                            dispatch(LaunchAuthAction.LaunchBiometricEnrollment(EasyAccessSecurityType.FINGERPRINT))
                        }

                        else -> {}
                    }
                }
            }
        }
    }
    // This runs after the success branch; a successful result yields null here, so only a failure
    // sets the error state.
    val error = result.exceptionOrNull()
    if (error != null)
        viewModel.uiState.update { it.copy(uiState = UiState.Error(error)) }
}

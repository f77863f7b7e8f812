package passcode.coroutines

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.passcode.vm.PasscodeScreenViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

// After a short pause, clears the entered passcode and leaves the error state.
suspend inline fun clearPasscodeErrorCoroutine(viewModel: PasscodeScreenViewModel) {
    val state = viewModel.uiState
    delay(1000)
    // passcodeCreation is left untouched, so a creation in progress keeps its step.
    state.update { it.copy(uiState = UiState.OK, enteredPasscode = "") }
}

package passcode.coroutines

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.passcode.vm.PasscodeScreenViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

// After a short pause, returns the screen to OK with an empty passcode.
suspend inline fun checkPasscodeCoroutine(viewModel: PasscodeScreenViewModel) {
    val state = viewModel.uiState
    delay(1000)
    // Unlike clearPasscodeErrorCoroutine, this also sets passcodeCreation to null, discarding any
    // creation progress.
    state.update { it.copy(uiState = UiState.OK, enteredPasscode = "", passcodeCreation = null) }
}

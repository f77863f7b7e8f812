package app.passcode.ui

import passcode.state.PasscodeScreenState
import ge.tnet.superapp.core.navigation.models.misc.PasscodeType
import ge.tnet.superapp.core.ui.models.UiState
import androidx.compose.runtime.Composable

@Composable
fun PasscodeScreenContent(state: UiState<PasscodeScreenState>, type: PasscodeType) {

    // Renders only the error message for this state and type.
    showErrorMessage(state, type)
}

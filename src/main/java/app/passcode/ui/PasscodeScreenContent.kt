/*
 * Forwards the UI state and passcode type to showErrorMessage and draws nothing else.
 */
package app.passcode.ui

import ge.tnet.superapp.core.navigation.models.misc.PasscodeType
import ge.tnet.superapp.core.ui.models.UiState
import androidx.compose.runtime.Composable

@Composable
fun PasscodeScreenContent(state: UiState, type: PasscodeType) {

    showErrorMessage(state, type)
}

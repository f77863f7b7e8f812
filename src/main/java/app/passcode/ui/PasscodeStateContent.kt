/*
 * Renders PasscodePrompt for the given screen state and nothing else.
 */
package app.passcode.ui

import androidx.compose.runtime.Composable
import passcode.state.PasscodeScreenState

@Composable
fun PasscodeStateContent(state: PasscodeScreenState) {
    PasscodePrompt(state)
}

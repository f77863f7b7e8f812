/*
 * Renders only SecondaryActionButton, with no arguments and nothing else.
 */
package app.passcode.ui

import androidx.compose.runtime.Composable

@Composable
fun PasscodeSpacerContent() {
    SecondaryActionButton()
}

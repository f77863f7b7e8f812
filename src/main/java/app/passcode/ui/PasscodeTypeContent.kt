/*
 * Renders PasscodeHeader for the given passcode type and nothing else.
 */
package app.passcode.ui

import androidx.compose.runtime.Composable
import ge.tnet.superapp.core.navigation.models.misc.PasscodeType

@Composable
fun PasscodeTypeContent(type: PasscodeType) {

    PasscodeHeader(type)
}

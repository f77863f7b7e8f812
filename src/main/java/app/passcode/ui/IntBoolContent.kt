/*
 * Passes the passcode value and validity flag straight to PasscodeDots.
 */
package app.passcode.ui

import androidx.compose.runtime.Composable

@Composable
fun IntBoolContent(passcode: Int, isValid: Boolean) {
    PasscodeDots(passcode, isValid)
}

/*
 * Passes the first and last names straight to UserProfileSection.
 */
package app.passcode.ui

import androidx.compose.runtime.Composable

@Composable
fun TwoTextContent(firstName: String, lastName: String) {
    UserProfileSection(firstName, lastName)
}

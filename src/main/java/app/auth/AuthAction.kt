/*
 * Auth actions for the shared dispatcher: one carries a typed password entry, the other requests a
 * match check.
 */
package app.auth

import app.ui.action2.Action
import creationactions.PasswordType

sealed class AuthAction(actionId: String): Action(actionId) {
    data class PasswordsInput(val password: String, val type: PasswordType): AuthAction("ActionPasswordsInput")
    object CheckPasswordsMatch: AuthAction("ActionCheckPasswordsMatch")
}

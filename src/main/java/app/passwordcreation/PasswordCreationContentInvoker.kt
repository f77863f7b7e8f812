/*
 * Holds a PasswordCreationScreenState so PasswordCreationContent can be rendered by invoking this
 * object.
 */
package app.passwordcreation

import androidx.compose.runtime.Composable
import auth.passwordcreation.PasswordCreationScreenState

class PasswordCreationContentInvoker(private val state: PasswordCreationScreenState) {

    @Composable
    operator fun invoke() {
        return PasswordCreationContent(state)
    }
}

package app.passwordcreation

import androidx.compose.ui.focus.FocusRequester

/**
 * The invoke operator lets this be called like a no-argument function: it asks focus for the
 * screen's first field, as the screen's opening effect does.
 */
class PasswordCreationEffect(private val callback: FocusRequester) {

    operator fun invoke() {
        callback.requestFocus()
    }
}

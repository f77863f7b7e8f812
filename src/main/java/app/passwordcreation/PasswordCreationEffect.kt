package app.passwordcreation

import app.focus.p_2

/**
 * The invoke operator lets this be called like a no-argument function.
 */
class PasswordCreationEffect(private val callback: p_2) {

    operator fun invoke() {
        callback.a()
    }
}

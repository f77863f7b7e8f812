/*
 * Clears focus when invoked, without forcing it off a component that captured it.
 */
package otp

import androidx.compose.ui.focus.FocusManager

class DismissLambda(
    private val controller: FocusManager,
) : () -> Unit {
    override fun invoke() {
        controller.clearFocus(false)
    }
}

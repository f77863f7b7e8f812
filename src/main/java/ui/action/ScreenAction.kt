/*
 * Defines screen actions: a proceed signal and a text change carrying the new text, each passing
 * its own name to Action.
 */
package ui.action

import app.ui.action2.Action

sealed class ScreenAction(name: String) : Action(name) {
    object ProceedFlow : ScreenAction("ProceedFlow")

    data class ActionTextInputChanged(
        val text: String
    ) : ScreenAction("ActionTextInputChanged")
}

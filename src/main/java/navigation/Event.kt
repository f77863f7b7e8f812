package navigation

import app.ui.action2.Action

/** Navigation events on the action bus. */
sealed class Event(actionId: String) : Action(actionId) {
    /** Closes the sheet or screen shown. */
    object Dismiss : Event("Dismiss")
}

package loading

import app.ui.action2.Action

/** Loading events on the action bus. */
sealed class Event(actionId: String) : Action(actionId) {
    /** Shows (true) or hides (false) the loading indicator. */
    data class Loading(val loading: Boolean) : Event("Loading")
}

package languagepicker

import app.ui.action2.Action

/** The language picker's events. */
sealed class Event(actionId: String) : Action(actionId) {
    /** A language (its tag) was picked. */
    data class Select(val language: String) : Event("Select")
}

package inputevents

import app.ui.action2.Action

/** What the single-input bottom sheet sends as the user types. */
sealed class SingleInputEvent(id: String) : Action(id) {
    data class SetInputValue(val value: String) : SingleInputEvent("SetInputValue")
}

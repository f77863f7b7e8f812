package dates

import app.ui.action2.Action

/** A date picked in the date select dialog: the start (min) or the end (max) of a range, in milliseconds. */
sealed class DateSelection(actionId: String) : Action(actionId) {
    data class MinDateSelected(val date: Long) : DateSelection("MinDateSelected")

    data class MaxDateSelected(val date: Long) : DateSelection("MaxDateSelected")
}

/*
 * Action that carries a time string under the TimeClicked id.
 */
package timeselect

import app.ui.action2.Action

sealed class TimeEvent: Action("TimeClicked") {
    data class TimeClicked(
        val time: String
    ): TimeEvent()
}

/*
 * Handles a click on a date field: unless loading, it drops focus and navigates to the date dialog
 * route with the current value and which bound is being edited.
 */
package orderhistory

import androidx.compose.ui.focus.FocusManager
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import java.util.Date

class DateSelectClickAction(private val isLoading: Boolean, private val viewModel: FocusManager, private val eventHandler: ActionDispatcher, private val selectedDate: Date?, private val isSelectingMinDate: Boolean) : () -> Unit {

    override fun invoke() {
        if (!(isLoading)) {
            viewModel.clearFocus(false)
            // A null date falls back to the current time in milliseconds.
            val dateMs: Long = selectedDate?.time ?: System.currentTimeMillis()
            eventHandler.dispatch(NavigateAction("DateSelectDialog?selectedDate=${dateMs},isSelectingMinDate=${isSelectingMinDate}"))
        }
    }

}

/*
 * Wraps each received Date in a DatePickerAction and dispatches it through the injected
 * ActionDispatcher.
 */
package app.auth.profileregistration

import java.util.Date
import datepicker.DatePickerAction

class ProfileDateSelectedHandler(
    private val eventSink: app.ui.action2.ActionDispatcher,
) : (Date) -> Unit {

    override fun invoke(date: Date) {
        eventSink.dispatch(DatePickerAction(date))
    }
}

package datepicker

import app.ui.action2.Action
import java.util.Date

/** A date picked in a date picker dialog. */
data class DatePickerAction(val date: Date) : Action("DatePickerAction")

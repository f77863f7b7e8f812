package date.select.ui

import androidx.compose.runtime.Composable
import app.ui.action2.ActionHandlerLocal
import dates.DateSelection
import ui.datepicker.DatePickerDialogComponent
import java.util.Date

/**
 * The date select dialog of the petrol graph's "DateSelectDialog?..." route: the platform date
 * picker opened on selectedDate and kept within [minDate, maxDate] (epoch milliseconds). A picked
 * date goes out as the start (isSelectingMinDate) or the end of the range the opener asked for;
 * picking, cancelling or dismissing closes the dialog through dismissAction.
 */
@Composable
fun DateSelectDialog(
    isSelectingMinDate: Boolean,
    selectedDate: Long,
    minDate: Long,
    maxDate: Long,
    dismissAction: () -> Unit,
) {
    val actionDispatcher = ActionHandlerLocal.current
    DatePickerDialogComponent(
        startDate = Date(selectedDate),
        maxDate = Date(maxDate),
        minDate = Date(minDate),
        onDismiss = dismissAction,
        onPositiveButtonClicked = { date ->
            actionDispatcher.dispatch(
                if (isSelectingMinDate) DateSelection.MinDateSelected(date.time)
                else DateSelection.MaxDateSelected(date.time)
            )
        },
        onNegativeButtonClicked = dismissAction,
    )
}

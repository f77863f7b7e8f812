package ui.datepicker

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.theme.sizes.LocalIsDarkTheme
import ge.tnet.superapp.R
import java.util.Calendar
import java.util.Date

/**
 * Opens a native [android.app.DatePickerDialog], constrained to `[minDate, maxDate]`
 * and initialized to `startDate`.
 *
 * @param startDate day pre-selected when the dialog opens.
 * @param maxDate latest selectable day, applied to the dialog's `maxDate`.
 * @param minDate earliest selectable day, applied to the dialog's `minDate`.
 * @param onDismiss fired when the dialog is dismissed.
 * @param onPositiveButtonClicked handed to the dialog's date-set listener.
 * @param onNegativeButtonClicked fired by the negative button's listener.
 */
@Composable
public fun DatePickerDialogComponent(
    startDate: Date,
    maxDate: Date,
    minDate: Date,
    onDismiss: () -> Unit,
    onPositiveButtonClicked: (Date) -> Unit,
    onNegativeButtonClicked: () -> Unit
) {
    // Keyed on startDate, so a new start date produces a new Calendar state.
    val mutableCalendarState = remember(startDate) {
        val calendar = Calendar.getInstance()
        calendar.time = startDate
        mutableStateOf(calendar)
    }
    val isDarkTheme = LocalIsDarkTheme.current
    val context = LocalContext.current
    val mutableDateState = remember {
        mutableStateOf(startDate)
    }
    // Created once per composition entry with no keys. Later changes to theme, bounds, callbacks
    // or startDate do not reach this dialog.
    val datePickerDialog = remember {
        DatePickerDialog(
            context,
            if (isDarkTheme) {
                R.style.App_Dialog_DateTime_Dark
            } else {
                R.style.App_Dialog_DateTime
            },
            DatePickerDateSetListener(
                mutableDateState,
                mutableCalendarState,
                onPositiveButtonClicked
            ),
            mutableCalendarState.value.get(Calendar.YEAR),
            mutableCalendarState.value.get(Calendar.MONTH),
            mutableCalendarState.value.get(Calendar.DAY_OF_MONTH)
        ).apply {
            setButton(
                DialogInterface.BUTTON_POSITIVE,
                context.getString(R.string.date_picker_positive_button_text),
                DatePickerPositiveListener(this)
            )
            setButton(
                DialogInterface.BUTTON_NEGATIVE,
                context.getString(R.string.date_picker_negative_button_text),
                DatePickerNegativeListener(
                    this,
                    onNegativeButtonClicked
                )
            )
            // Both values are epoch milliseconds.
            datePicker.maxDate = maxDate.time
            datePicker.minDate = minDate.time
        }
    }
    // Keyed on Unit, so the dialog is shown once per composition entry, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        datePickerDialog.show()
    }
    // Runs on every recomposition and replaces the listener. remember(onDismiss) keeps the wrapper
    // stable until onDismiss changes.
    datePickerDialog.setOnDismissListener(
        DatePickerDismissListener(
            remember(onDismiss) {
                { _: DialogInterface ->
                    onDismiss()
                }
            }
        )
    )
}

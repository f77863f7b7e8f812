/*
 * Shows a Material 3 date picker dialog in the app's colors and reports the outcome through three
 * callbacks. The caller's optional predicate decides which days can be picked. The picker state
 * starts on the given date. Confirming hands the chosen UTC milliseconds to onSelectClicked.
 * Dismiss requests and the cancel button go to separate callbacks. Button labels come from
 * DatePickerDialogButtons.
 */
package app.ui.datepicker

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.sizes.SuperTheme
import theme.AppTheme

@Composable
fun showDatePickerDialog(
    modifier: Modifier = Modifier,
    selectedDateMillis: Long? = null,
    isDateSelectable: ((Long) -> Boolean)? = null,
    onSelectClicked: (selectedDateMillis: Long) -> Unit,
    onDismissRequestClicked: () -> Unit,
    onDismissButtonClicked: () -> Unit
) {
    // Adapts the optional predicate to SelectableDates. For example, passing isDateSelectable = {
    // it >= startMillis } disables every day before startMillis.
    val selectableDates = object : SelectableDates {
        override fun isSelectableDate(utcTimeMillis: Long): Boolean {
            // A null predicate makes the elvis fall back to true, so every date stays enabled.
            return isDateSelectable?.invoke(utcTimeMillis) ?: true
        }
    }

    // Both the initial selection and the displayed month come from selectedDateMillis. When it is
    // null, no day is selected and the picker opens on its default month.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = selectedDateMillis,
        initialDisplayedMonthMillis = selectedDateMillis,
        yearRange = DatePickerDefaults.YearRange,
        selectableDates = selectableDates
    )


    // onDismissRequest covers dismissals such as back presses and taps outside the dialog. It is
    // kept apart from onDismissButtonClicked so callers can tell those from a press of the cancel
    // button.
    DatePickerDialog(
        onDismissRequest = onDismissRequestClicked,
        confirmButton = {
            TextButton(
                onClick = {
                    val selectedDateMillis = datePickerState.selectedDateMillis
                    if (selectedDateMillis != null) {
                        // Save does nothing while no day is selected, so onSelectClicked never
                        // receives null and no callback fires in that case.
                        onSelectClicked(selectedDateMillis)
                    }
                },
                content = DatePickerDialogButtons.saveButtonContent
            )
        },
        modifier = modifier,
        dismissButton = {
            TextButton(
                onClick = onDismissButtonClicked,
                content = DatePickerDialogButtons.cancelButtonContent,
            )
        },
        colors = DatePickerDefaults.colors(
            containerColor = SuperTheme.LocalSuperColors.current.background.primary
        ),
        content = {
            DatePicker(
                state = datePickerState,
                showModeToggle = false,
                colors = DatePickerDefaults.colors(
                    containerColor = AppTheme.colors.background.primary,
                    titleContentColor = AppTheme.colors.content.secondary,
                    headlineContentColor = AppTheme.colors.content.secondary,
                    weekdayContentColor = AppTheme.colors.content.secondary,
                    subheadContentColor = AppTheme.colors.content.secondary,
                    yearContentColor = AppTheme.colors.content.secondary,
                    currentYearContentColor = AppTheme.colors.accent.primary,
                    selectedYearContentColor = AppTheme.colors.background.secondary,
                    selectedYearContainerColor = AppTheme.colors.accent.primary,
                    dayContentColor = AppTheme.colors.content.secondary,
                    disabledDayContentColor = AppTheme.colors.disabled.primary,
                    selectedDayContentColor = AppTheme.colors.background.secondary,
                    selectedDayContainerColor = AppTheme.colors.accent.primary,
                    todayContentColor = AppTheme.colors.accent.primary,
                    todayDateBorderColor = AppTheme.colors.accent.primary,
                    dayInSelectionRangeContentColor = AppTheme.colors.content.secondary,
                    dayInSelectionRangeContainerColor = AppTheme.colors.content.secondary
                ),
            )
        }
    )
}

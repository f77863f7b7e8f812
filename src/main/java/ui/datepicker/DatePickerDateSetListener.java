/*
 * Handles a chosen date by writing year, month and day into the shared Calendar state. It then
 * stores the resulting Date in dateHolder and passes that Date to onPositiveButtonClicked.
 * Calendar fields other than these three keep their earlier values.
 */
package ui.datepicker;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.functions.Function1;

public final class DatePickerDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final MutableState<Date> dateHolder;
    public final Function1<? super Date, ?> onPositiveButtonClicked;
    public final MutableState<Calendar> calendarState;

    public DatePickerDateSetListener(MutableState<Date> mutableState, MutableState<Calendar> calendarState, Function1<? super Date, ?> function1) {
        this.dateHolder = mutableState;
        this.onPositiveButtonClicked = function1;
        this.calendarState = calendarState;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        MutableState<Date> mutableState = this.dateHolder;
        Intrinsics.checkNotNullParameter(mutableState, "$mDate");
        Function1<? super Date, ?> function1 = this.onPositiveButtonClicked;
        Intrinsics.checkNotNullParameter(function1, "$onPositiveButtonClicked");
        State<Calendar> calendar = this.calendarState;
        Intrinsics.checkNotNullParameter(calendar, "$mCalendar$delegate");
        Intrinsics.checkNotNullParameter(datePicker, "<anonymous parameter 0>");
        // The constants 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. DatePicker months
        // are zero-based like Calendar, so a month of 0 is January and needs no adjustment.
        calendar.getValue().set(1, year);
        calendar.getValue().set(2, month);
        calendar.getValue().set(5, dayOfMonth);
        Date time = calendar.getValue().getTime();
        Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
        // The state is set before the callback, so the callback sees the same Date that is now
        // stored in dateHolder.
        mutableState.setValue(time);
        function1.invoke(mutableState.getValue());
    }
}

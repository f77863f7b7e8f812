/*
 * Handles the negative button. It first passes the click to the dialog's own onClick so its
 * default handling runs, and only then runs onNegativeButtonClicked.
 */
package ui.datepicker;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class DatePickerNegativeListener implements DialogInterface.OnClickListener {
    public final DatePickerDialog dialog;
    public final Function0<?> onNegativeButtonClicked;

    public DatePickerNegativeListener(DatePickerDialog datePickerDialog, Function0<?> function0) {
        this.dialog = datePickerDialog;
        this.onNegativeButtonClicked = function0;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        DatePickerDialog datePickerDialog = this.dialog;
        Function0<?> function0 = this.onNegativeButtonClicked;
        Intrinsics.checkNotNullParameter(datePickerDialog, "$this_apply");
        Intrinsics.checkNotNullParameter(function0, "$onNegativeButtonClicked");
        // -2 is DialogInterface.BUTTON_NEGATIVE. The incoming which value is ignored and this
        // fixed button is always reported.
        datePickerDialog.onClick(datePickerDialog, -2);
        function0.invoke();
    }
}

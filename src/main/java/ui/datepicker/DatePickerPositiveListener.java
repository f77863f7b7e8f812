/*
 * Routes a positive-button click back into DatePickerDialog.onClick, which reports the picked date
 * to the dialog's OnDateSetListener.
 */
package ui.datepicker;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickerPositiveListener implements DialogInterface.OnClickListener {
    public final DatePickerDialog dialog;

    public DatePickerPositiveListener(DatePickerDialog datePickerDialog) {
        this.dialog = datePickerDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        DatePickerDialog datePickerDialog = this.dialog;
        Intrinsics.checkNotNullParameter(datePickerDialog, "$this_apply");
        // -1 is DialogInterface.BUTTON_POSITIVE, and the incoming which value is ignored.
        datePickerDialog.onClick(datePickerDialog, -1);
    }
}

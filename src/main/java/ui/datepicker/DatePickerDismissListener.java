/*
 * Forwards a dialog's dismissal to the wrapped function with the dismissed DialogInterface. The
 * null check throws before invoking if the function is missing.
 */
package ui.datepicker;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class DatePickerDismissListener implements DialogInterface.OnDismissListener {
    public final Function1<? super DialogInterface, ?> onDismissed;

    public DatePickerDismissListener(Function1<? super DialogInterface, ?> function1) {
        this.onDismissed = function1;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Function1<? super DialogInterface, ?> function1 = this.onDismissed;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(dialogInterface);
    }
}

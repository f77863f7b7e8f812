package dateselect

/** The date select dialog's route, "DateSelectDialog?isSelectingMinDate=...,selectedDate=...,minDate=...,maxDate=...". */
object DateSelectDialogs

/** The route that opens the date select dialog on [currentlySelectedDate], limited to [minDateLimit]..[maxDateLimit]. */
fun DateSelectDialogs.buildDateSelectRoute(
    isSelectingMinDate: Boolean,
    currentlySelectedDate: Long,
    minDateLimit: Long,
    maxDateLimit: Long,
): String =
    "DateSelectDialog?isSelectingMinDate=$isSelectingMinDate,selectedDate=$currentlySelectedDate,minDate=$minDateLimit,maxDate=$maxDateLimit"

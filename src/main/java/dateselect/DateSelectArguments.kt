package dateselect

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import ui.dates.NonNullLongArgument

/** The order filter's date dialog's "selectedDate" argument: the date it opens on, epoch milliseconds. */
val selectedDateArgument: NavArgumentBuilder.() -> Unit = NonNullLongArgument

/** Its "isSelectingMinDate" argument: the pick is the start (true) or the end of the range. */
val isSelectingMinDateArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    nullable = false
}

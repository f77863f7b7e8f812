/*
 * Renders the date picker destination. It reads the selected date and the min-date flag from the
 * back-stack entry's arguments, and gives the screen a callback that pops that same entry.
 */
package app.orders.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.common.datepicker.DatePickerScreen
import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda

class DatePickerDestination(
    val navController: NavController
) : Lambda<Unit>(3), Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Null arguments give 0L, and a Bundle also returns 0L for a missing key, so both cases
        // reach the screen as 0. The boolean below likewise falls back to false.
        val selectedDate = entry.arguments?.getLong("selectedDate") ?: 0L
        val isSelectingMinDate = entry.arguments?.getBoolean("isSelectingMinDate") ?: false

        DatePickerScreen(
            0,
            selectedDate,
            composer,
            PopBackStackNavigationAction(
                navController = navController,
                backStackEntry = entry,
            ),
            isSelectingMinDate,
        )
    }
}

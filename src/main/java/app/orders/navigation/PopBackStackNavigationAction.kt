/*
 * A callback handed to DatePickerScreen by DatePickerDestination. Running it pops the date
 * picker's own back-stack entry through popBackStackEntry.
 */
package app.orders.navigation

import app.navigation.popBackStackEntry
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda

class PopBackStackNavigationAction(
    val navController: NavController,
    val backStackEntry: NavBackStackEntry,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        navController.popBackStackEntry(backStackEntry)
    }
}

/*
 * No-argument callback that hands its construction-time entry to popBackStackEntry on the stored
 * controller.
 */
package app.navigation.destinations

import app.navigation.popBackStackEntry
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

internal class GalviZaPickerNavigateBack(
    private val navController: NavController,
    private val backStackEntry: NavBackStackEntry,
) : () -> Unit {
    override operator fun invoke() {
        navController.popBackStackEntry(backStackEntry)
    }
}

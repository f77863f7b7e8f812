/*
 * No-argument callback that passes the entry captured at construction, not the controller's
 * current entry, to popBackStackEntry on the given controller.
 */
package app.navigation.destinations

import app.navigation.popBackStackEntry
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

internal class AddressAddNavigateBack(
    private val navController: NavController,
    private val backStackEntry: NavBackStackEntry,
) : () -> Unit {
    override operator fun invoke() {
        navController.popBackStackEntry(backStackEntry)
    }
}

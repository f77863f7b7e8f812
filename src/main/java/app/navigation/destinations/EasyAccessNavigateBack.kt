/*
 * No-argument callback for the easy-access dialog that passes its captured entry, not the current
 * one, to popBackStackEntry on the controller.
 */
package app.navigation.destinations

import app.navigation.popBackStackEntry
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

internal class EasyAccessNavigateBack(
    private val navController: NavController,
    private val backStackEntry: NavBackStackEntry,
) : () -> Unit {
    override operator fun invoke() {
        navController.popBackStackEntry(backStackEntry)
    }
}

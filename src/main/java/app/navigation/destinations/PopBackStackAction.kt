/*
 * Wraps a controller and one captured back stack entry as a no-argument callback; each invoke
 * passes that entry to popBackStackEntry.
 */
package app.navigation.destinations

import app.navigation.popBackStackEntry
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class PopBackStackAction(private val navController: NavController, private val backStackEntry: NavBackStackEntry) :
    () -> Unit {
    override fun invoke() {
        navController.popBackStackEntry(backStackEntry)
    }
}

/*
 * Pops a captured entry from a NavController.
 */
package app.navigation.destinations2

import app.navigation.popBackStackEntry
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Navigate-up action for the given back stack entry.
 */
class PopBackStackAction(
    private val navController: NavController,
    private val backStackEntry: NavBackStackEntry
): () -> Unit {

    override fun invoke() {
        // Unlike NavigateBackAction, there is no lifecycle check, so the entry is popped even when
        // it is not the resumed top.
        navController.popBackStackEntry(backStackEntry)
    }
}

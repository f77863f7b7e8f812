package app.navigation.destinations

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import evronia.CommonUtils

class NavigateBackAction(private val navController: NavController, private val backStackEntry: NavBackStackEntry) :
    () -> Unit {
    override fun invoke() {
        // Passes the captured entry, so the pop targets this destination's own entry.
        CommonUtils.popBackStackEntry(navController, backStackEntry)
    }
}

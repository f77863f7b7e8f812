package app.navigation.destinations

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import evronia.CommonUtils

class PopBackStackAction(private val navController: NavController, private val backStackEntry: NavBackStackEntry) :
    () -> Unit {
    override fun invoke() {
        // Same call as NavigateBackAction, handing the captured entry to popBackStackEntry.
        CommonUtils.popBackStackEntry(navController, backStackEntry)
    }
}

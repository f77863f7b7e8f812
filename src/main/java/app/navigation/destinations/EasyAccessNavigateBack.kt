package app.navigation.destinations

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import zf.CommonUtils

/**
 * Function object for navigateBack; calling it hands the captured entry to
 * CommonUtils.popBackStackEntry.
 */
internal class EasyAccessNavigateBack(
    private val navController: NavController,
    private val backStackEntry: NavBackStackEntry,
) : () -> Unit {
    override operator fun invoke() {
        CommonUtils.popBackStackEntry(
            navController = navController,
            navBackStackEntry = backStackEntry,
        )
    }
}

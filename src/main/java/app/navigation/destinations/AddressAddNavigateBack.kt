package app.navigation.destinations

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import zf.CommonUtils

/**
 * Function object passed as navigateBack; invoking it hands this captured entry to
 * CommonUtils.popBackStackEntry.
 */
internal class AddressAddNavigateBack(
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

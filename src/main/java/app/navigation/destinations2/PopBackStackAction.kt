package app.navigation.destinations2

import androidx.navigation.NavBackStackEntry
import zf.CommonUtils.popBackStackEntry
import h7.f0_2

/**
 * Navigate-up action for the given back stack entry.
 */
class PopBackStackAction(
    private val navController: f0_2,
    private val backStackEntry: NavBackStackEntry
): () -> Unit {

    /**
     * Same body as NavigateBackAction: the captured entry goes to popBackStackEntry.
     */
    override fun invoke() {
        popBackStackEntry(navController, backStackEntry)
    }
}

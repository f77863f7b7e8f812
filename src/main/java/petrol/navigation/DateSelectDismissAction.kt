/*
 * Dismiss callback for the date dialog: invoking it hands its stored back stack entry to the
 * builder's popBackStackEntry.
 */
package petrol.navigation

import app.navigation.popBackStackEntry
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder

internal class DateSelectDismissAction(
    private val navGraphBuilder: NavGraphBuilder,
    private val backStackEntry: NavBackStackEntry,
) : () -> Unit {
    override fun invoke() {
        navGraphBuilder.popBackStackEntry(backStackEntry)
    }
}

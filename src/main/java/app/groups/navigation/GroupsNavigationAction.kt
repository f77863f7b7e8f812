/*
 * A callable that, when invoked, passes the back stack entry captured at construction to the
 * popBackStackEntry extension on the stored graph builder.
 */
package app.groups.navigation

import app.navigation.popBackStackEntry
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder

internal class GroupsNavigationAction(
    private val navController: NavGraphBuilder,
    private val backStackEntry: NavBackStackEntry
) : () -> Unit {

    override fun invoke() {
        navController.popBackStackEntry(
            backStackEntry
        )
    }
}

/*
 * Same shape as the groups action: invoking it hands its stored back stack entry to
 * popBackStackEntry on the stored graph builder.
 */
package app.groups.navigation

import app.navigation.popBackStackEntry
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder

internal class TemplatesNavigationAction(
    private val appNavController: NavGraphBuilder,
    private val navBackStackEntry: NavBackStackEntry
) : () -> Unit {

    override fun invoke() {
        appNavController.popBackStackEntry(
            navBackStackEntry
        )
    }
}

/*
 * Composable destination that shows the logout confirmation from LogoutDialogs. Dismissal is a
 * GalviZaNavigateBack bound to this destination's back stack entry.
 */
package app.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.logout.LogoutDialogs

internal class GalviZaPickerRoute(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        LogoutDialogs.showLogoutConfirmation(
            onDismissRequest = GalviZaNavigateBack(
                navController = navController,
                backStackEntry = backStackEntry,
            ),
        )
    }
}

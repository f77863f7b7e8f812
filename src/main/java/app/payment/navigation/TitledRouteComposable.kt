/*
 * Renders a dialog destination as a function object. It takes the URL-decoded "title" argument
 * from the back stack entry and shows TitledDialog, and dismissing the dialog pops that same entry
 * from the NavController.
 */
package app.payment.navigation

import app.navigation.popBackStackEntry
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.decodeUrlArgument
import app.ui.dialog.TitledDialog

class TitledRouteComposable(
    private val navController: NavController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // If the entry has no argument bundle or no title, the dialog gets an empty string instead
        // of null.
        val title = backStackEntry.arguments?.getString("title")?.let { it.decodeUrlArgument() } ?: ""
        TitledDialog(
            title = title,
            onDismissRequest = {
                navController.popBackStackEntry(backStackEntry)
            }
        )
    }
}

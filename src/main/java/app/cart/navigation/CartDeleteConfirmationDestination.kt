/*
 * Builds the composable for a delete-confirmation dialog route, taking the product count from the
 * back-stack entry's arguments.
 */
package app.cart.navigation

import app.navigation.popBackStackEntry
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import cart.DeleteConfirmationDialog

fun cartDeleteConfirmationDestination(navController: NavController): @Composable (NavBackStackEntry) -> Unit =
    { backStackEntry ->
        DeleteConfirmationDialog(count = backStackEntry.arguments?.getInt("productAmount") ?: 0) {
            navController.popBackStackEntry(backStackEntry)
        }
    }

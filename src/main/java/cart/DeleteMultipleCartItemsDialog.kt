package cart

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import app.navigation.popBackStackEntry

/**
 * The "delete the selected items?" dialog: productAmount fills its title; dismissing pops exactly
 * this entry.
 */
@Composable
fun DeleteMultipleCartItemsDialog(navGraphBuilder: NavGraphBuilder, backStackEntry: NavBackStackEntry) {
    DeleteConfirmationDialog(count = backStackEntry.arguments?.getInt("productAmount") ?: 0) {
        navGraphBuilder.popBackStackEntry(backStackEntry)
    }
}

/*
 * Renders the favorite address dialog for a navigation destination and gives it a callback that
 * pops the back stack entry it was shown for.
 */
package app.navigation.destinations

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import addresses.favorite.FavoriteAddressDialog

class FavoriteDialogRenderer(private val navController: NavController) :
    (NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(p1: NavBackStackEntry, p2: Composer, p3: Int) {
        val backStackEntry = p1
        val composer = p2
        // If the entry has no arguments, isMain falls back to false and the dialog opens as
        // non-main.
        val isMain = backStackEntry.arguments?.getBoolean("isMain") ?: false
        FavoriteAddressDialog(isMain, PopBackStackAction(navController, backStackEntry), composer, 0)
    }
}

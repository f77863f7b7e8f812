/*
 * Composable destination that shows the favorite-address dialog, with dismissal popping this entry
 * through AddressAddNavigateBack.
 */
package app.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import addresses.favorite.FavoriteAddressDialog

@JvmInline
internal value class MainRouteContent(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        // isDelete takes the "isMain" boolean. If the bundle or the key is missing, it falls back
        // to false.
        FavoriteAddressDialog(
            isDelete = backStackEntry.arguments?.getBoolean("isMain") ?: false,
            onDismissRequest = AddressAddNavigateBack(
                navController = navController,
                backStackEntry = backStackEntry,
            ),
        )
    }
}

package app.navigation.destinations

import address.delete.DeleteAddressDialog
import androidx.appcompat.widget.p_2
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Value class wrapping only the controller, so building a route per destination adds no object
 * beyond the NavController it holds.
 */
@JvmInline
internal value class AddressEditRoute(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        DeleteAddressDialog(
            addressId = backStackEntry.arguments
                ?.getString("addressId")
                ?.let { p_2.w(it) }
                ?: "",
            navigateBack = DeferredNavigationAction(
                navController = navController,
                navBackStackEntry = backStackEntry,
            ),
        )
    }
}

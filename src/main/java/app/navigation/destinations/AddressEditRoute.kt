/*
 * Composable destination that shows the delete-address dialog for the address id carried in the
 * back stack entry. Its back action is a DeferredNavigationAction built from the controller and
 * that entry.
 */
package app.navigation.destinations

import app.navigation.decodeUrlArgument
import address.delete.DeleteAddressDialog
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

@JvmInline
internal value class AddressEditRoute(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        // A missing bundle or "addressId" key yields an empty id rather than an exception. A
        // present value goes through decodeUrlArgument first.
        DeleteAddressDialog(
            addressId = backStackEntry.arguments
                ?.getString("addressId")
                ?.let { it.decodeUrlArgument() }
                ?: "",
            navigateBack = DeferredNavigationAction(
                navigator = navController,
                backStackEntry = backStackEntry,
            ),
        )
    }
}

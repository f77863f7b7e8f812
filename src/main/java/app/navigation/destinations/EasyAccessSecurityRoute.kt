/*
 * Composable destination that shows the security dialog for the EasyAccessSecurityType stored
 * under "type" in the back stack entry, with dismissal popping through EasyAccessNavigateBack.
 */
package app.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.security.dialog.showSecurityDialog
import ge.tnet.superapp.core.navigation.models.EasyAccessSecurityType

internal class EasyAccessSecurityRoute(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        // The type is required: a missing bundle or parcelable throws NullPointerException while
        // composing. A new dismiss callback is built on each composition.
        showSecurityDialog(
            type = backStackEntry.arguments
                ?.getParcelable<EasyAccessSecurityType>("type")
                ?: throw NullPointerException("parcel value not found"),
            onDismissRequest = EasyAccessNavigateBack(
                navController = navController,
                backStackEntry = backStackEntry,
            ),
        )
    }
}

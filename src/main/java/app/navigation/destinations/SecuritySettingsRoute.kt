/*
 * Composable destination that shows EasyAccessSecurityDialog for the EasyAccessSecurityType under
 * "type" in the back stack entry, closing through SecurityNavigateBack.
 */
package app.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.security.dialog2.EasyAccessSecurityDialog
import ge.tnet.superapp.core.navigation.models.EasyAccessSecurityType

@JvmInline
internal value class SecuritySettingsRoute(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        // The type is required: a missing bundle or parcelable throws NullPointerException during
        // composition instead of showing the dialog.
        EasyAccessSecurityDialog(
            easyAccessSecurityType = backStackEntry.arguments
                ?.getParcelable<EasyAccessSecurityType>("type")
                ?: throw NullPointerException("parcel value not found"),
            onDismissRequest = SecurityNavigateBack(
                navController = navController,
                backStackEntry = backStackEntry,
            ),
        )
    }
}

/*
 * Renders the permissions dialog for a navigation destination. It takes the dialog's mode from the
 * parcelable "type" argument and dismisses through a NavigateBackAction bound to the same entry.
 */
package app.navigation.destinations

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import ge.tnet.superapp.core.navigation.models.PermissionsDialogModeType
import permissions.PermissionsDialog

class PermissionsDialogRenderer(private val navController: NavController) :
    (NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(p1: NavBackStackEntry, p2: Composer, p3: Int) {
        val backStackEntry = p1
        val composer = p2
        val configuration = backStackEntry.arguments?.getParcelable<PermissionsDialogModeType>("type")
        // A missing argument bundle or a missing key fails here with a NullPointerException, and
        // no dialog is shown.
        configuration ?: throw NullPointerException("parcel value not found")
        PermissionsDialog.show(configuration, NavigateBackAction(navController, backStackEntry), composer, 0)
    }
}

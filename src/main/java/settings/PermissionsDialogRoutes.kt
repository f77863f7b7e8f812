package settings

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import app.navigation.popBackStackEntry
import ge.tnet.superapp.core.navigation.models.PermissionsDialogModeType
import permissions.show

/**
 * The root graph's PermissionsDialogScreen: why a refused permission is needed, with a way to the
 * system settings; dismissing pops exactly this entry.
 */
@Composable
fun PermissionsDialogScreen(navGraphBuilder: NavGraphBuilder, backStackEntry: NavBackStackEntry) {
    val type = backStackEntry.arguments?.getParcelable<PermissionsDialogModeType>("type")
        ?: throw NullPointerException("parcel value not found")
    show(type) { navGraphBuilder.popBackStackEntry(backStackEntry) }
}

/*
 * Composable destination that shows the profile photo delete dialog. Dismissal is a
 * GalviZaPickerNavigateBack bound to this destination's back stack entry, built anew on each
 * composition.
 */
package app.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.profile.photo.ProfilePhotoDeleteDialog

internal class PickerRouteContent(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        ProfilePhotoDeleteDialog(
            onDismissRequest = GalviZaPickerNavigateBack(
                navController = navController,
                backStackEntry = backStackEntry,
            ),
        )
    }
}

package settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import app.navigation.args.readUploadImageSelectMenuScreenArgs
import app.profile.photo.ProfilePhotoDeleteDialog
import app.ui.action2.LocalActionDispatcher
import app.ui.action2.PopBackStackAction
import app.uploadimage.UploadMenuSheet

// The profile photo's routes: the take / pick / delete sheet and the delete question.

val uploadImageSelectMenuContent: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    with(readUploadImageSelectMenuScreenArgs(backStackEntry)) {
        UploadMenuSheet(isProfileImageAvailable, selectMenuType)
    }
}

/** "Delete the profile photo?": yes deletes it (the settings view model handles it), either answer closes it. */
@Composable
fun ConfirmationDialogScreen(navGraphBuilder: NavGraphBuilder, backStackEntry: NavBackStackEntry) {
    val actionDispatcher = LocalActionDispatcher.current
    ProfilePhotoDeleteDialog(onDismissRequest = { actionDispatcher.dispatch(PopBackStackAction) })
}

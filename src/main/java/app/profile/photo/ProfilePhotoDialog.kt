/*
 * Shows a confirmation dialog before the profile photo is deleted. The yes button carries the
 * DeleteProfileImage event, the no button carries a StubAction, and dismissing the dialog calls
 * onDismissRequest.
 */
package app.profile.photo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.action2.CommandAction
import app.ui.action2.StubAction
import ui.datepicker.AlertDialogComponent
import ge.tnet.superapp.R
import profileevents.ProfileImageEvent

@Composable
fun ProfilePhotoDeleteDialog(onDismissRequest: () -> Unit) {
    // The actions are handed over as values and are not invoked here. What a button press does
    // depends on how AlertDialogComponent dispatches them.
    AlertDialogComponent(
        title = stringResource(R.string.settings_confirmation_of_deleting_profile_photo_title),
        onDismiss = onDismissRequest,
        icon = R.drawable.ic_delete_address,
        primaryAction = CommandAction(
            stringResource(R.string.button_yes),
            enabled = true,
            action = ProfileImageEvent.DeleteProfileImage
        ),
        secondaryAction = CommandAction(
            stringResource(R.string.button_no),
            enabled = true,
            action = StubAction
        )
    )
}

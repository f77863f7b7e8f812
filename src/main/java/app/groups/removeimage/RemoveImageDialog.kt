package app.groups.removeimage

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.editgroup.events.GroupFilesEvents
import profileevents.ProfileImageEvent
import app.ui.action2.CommandAction
import app.ui.action2.StubAction
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType
import ui.datepicker.AlertDialogComponent

/**
 * Asks whether the image of launcherPoint goes. Yes sends that screen's removal event (the profile's
 * DeleteProfileImage, the group sheet's RemoveImage; the other launch points have none), No sends
 * StubAction; either closes the dialog through onDismissClick.
 */
@Composable
internal fun RemoveImageDialog(launcherPoint: UploadImageLaunchPointType, imageId: String, onDismissClick: () -> Unit) {
    val removeAction = when (launcherPoint) {
        UploadImageLaunchPointType.PROFILE_IMAGE -> ProfileImageEvent.DeleteProfileImage
        UploadImageLaunchPointType.GROUP_IMAGE -> GroupFilesEvents.RemoveImage
        else -> StubAction
    }
    AlertDialogComponent(
        title = stringResource(R.string.settings_confirmation_of_deleting_profile_photo_title),
        icon = R.drawable.ic_delete_address,
        primaryAction = CommandAction(stringResource(R.string.button_yes), true, removeAction),
        secondaryAction = CommandAction(stringResource(R.string.button_no), true, StubAction),
        onDismiss = onDismissClick
    )
}

/*
 * Renders the unselected upload button that starts adding a group file. On click it opens the
 * image picker, shows the camera permission dialog or asks for permission, depending on the
 * permission state. Clicks are ignored while uiState is Loading. Each check queries
 * permissionProvider.permissions() afresh.
 */
package editgroup

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import app.debt.ui.UploadButton
import app.editgroup.events.GroupFilesEvents
import app.lazy.ItemScope
import app.permissions.PermissionChecker
import app.permissions.PermissionDialogModes
import app.permissions.PermissionUtils
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.navigation.models.PermissionsDialogModeType
import ge.tnet.superapp.core.ui.models.UiState

internal class PermissionSheetItem(
    private val viewModel: EditGroupScreenState,
    private val focusManager: FocusManager,
    private val permissionProvider: PermissionChecker,
    private val eventSink: ActionDispatcher
) {

    @Composable
    fun ItemScope.Content() {
        // Only onFileClicked is supplied, and isSelected is fixed to false.
        UploadButton(
            isSelected = false,
            isMockedDataDisplayed = viewModel.isMockedDataDisplayed,
            onFileClicked = {
                if (viewModel.uiState != UiState.Loading) {
                    // Focus is cleared before the permission check, so it is cleared in every
                    // branch, including the one that only requests permission.
                    focusManager.clearFocus(true)
                    // With permissions granted, the picker opens directly.
                    if (PermissionUtils.isGranted(permissionProvider.permissions()))
                        eventSink(GroupFilesEvents.ImagePickerEvent)
                    else if (PermissionUtils.shouldShowRationale(permissionProvider.permissions()) &&
                        !PermissionUtils.isGranted(permissionProvider.permissions())
                    )
                        // If permission is denied and a rationale should be shown, this navigates
                        // to the camera permission dialog instead of requesting again.
                        eventSink(
                            NavigateAction(
                                destination = PermissionDialogModes.fromType(
                                    PermissionsDialogModeType.CAMERA_PERMISSIONS
                                )
                            )
                        )
                    else if (PermissionUtils.isGranted(permissionProvider.permissions()).not()) {
                        // If permission is denied and no rationale is needed, the system request
                        // is made directly.
                        permissionProvider.requestPermission()
                    }
                }
            }
        )
    }
}

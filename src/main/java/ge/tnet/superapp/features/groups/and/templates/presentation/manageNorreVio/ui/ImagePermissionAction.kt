/*
 * Decides what a tap on the upload button does, based on the permission checker's state. The
 * checks run in order: open the image upload route, show the camera permission dialog, or request
 * the permissions.
 */
package ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.ui

import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import dialogs.PermissionDialogModes
import androidx.compose.ui.focus.FocusManager
import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType
import ge.tnet.superapp.core.navigation.models.PermissionsDialogModeType
import navigation.buildRoute
import permission.PermissionChecker
import permission.PermissionUtils
import state.ManageCarTemplateState

/**
 * Click handler for the upload button. It takes one of three paths by permission state, then clears
 * the focus.
 */
class ImagePermissionAction(
    private val state: ManageCarTemplateState,
    private val permissionChecker: PermissionChecker,
    private val actionDispatcher: ActionDispatcher,
    private val focusManager: FocusManager,
) : () -> Unit {
    override fun invoke() {
        // A tap during loading is ignored entirely, and the focus clear at the end is skipped as
        // well.
        if (state.isLoading) return

        when {
            PermissionUtils.isGranted(permissionChecker.permissions) -> {
                actionDispatcher.dispatch(
                    NavigateAction(
                        buildRoute(
                            false,
                            UploadImageLaunchPointType.CAR_TEMPLATE_IMAGE
                        )
                    )
                )
            }

            // This branch is reached only after the first branch failed, so the permissions are
            // not granted here. The rationale check decides between showing the dialog and
            // requesting directly.
            PermissionUtils.shouldShowRationale(permissionChecker.permissions) &&
                    !PermissionUtils.isGranted(permissionChecker.permissions) ->
                actionDispatcher.dispatch(
                    NavigateAction(
                        PermissionDialogModes.of(
                            PermissionsDialogModeType.CAMERA_PERMISSIONS
                        )
                    )
                )

            // Covers the remaining not-granted case, where no rationale is to be shown.
            !PermissionUtils.isGranted(permissionChecker.permissions) ->
                permissionChecker.requestPermissions()
        }

        // Runs after whichever branch was taken.
        focusManager.clearFocus(true)
    }
}

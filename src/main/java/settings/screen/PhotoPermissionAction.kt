/*
 * Decides what happens on each invocation by reading the permission status fresh each time. If the
 * permission is granted, it navigates straight to the profile-image upload route. Otherwise, if a
 * rationale should be shown, it navigates to the camera-permission dialog destination; failing
 * both, it asks the system for the permission.
 */
package settings.screen

import app.navigation.args.buildRoute
import app.permissions.PermissionDialogModes
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale
import app.settings.state.SettingsScreenState
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType
import ge.tnet.superapp.core.navigation.models.PermissionsDialogModeType

@OptIn(ExperimentalPermissionsApi::class)
class PhotoPermissionAction(
    private val permissionChecker: PermissionState,
    private val navigator: ActionDispatcher,
    private val avatarState: SettingsScreenState
) : () -> Unit {
    override fun invoke() {
        when {
            permissionChecker.status.isGranted -> {
                val buildRoute = buildRoute(
                    avatarState.profileImage.isNotEmpty(),
                    UploadImageLaunchPointType.PROFILE_IMAGE
                )
                navigator.dispatch(NavigateAction(buildRoute))
            }

            // Reached only when the first branch failed, so the isGranted part of this test always
            // holds here.
            permissionChecker.status.shouldShowRationale && !permissionChecker.status.isGranted -> {
                navigator.dispatch(
                    NavigateAction(
                        PermissionDialogModes.destinationFor(
                            PermissionsDialogModeType.CAMERA_PERMISSIONS
                        )
                    )
                )
            }

            // Covers what remains: not granted and no rationale, such as before the first request.
            !permissionChecker.status.isGranted -> {
                permissionChecker.launchPermissionRequest()
            }
        }
    }
}

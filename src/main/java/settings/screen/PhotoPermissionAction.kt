package settings.screen

import app.navigation.args.buildRoute
import app.navigation.dialogs.PermissionDialogModesHandlers
import app.permissions.PermissionChecker
import app.permissions.granted
import app.permissions.shouldRational
import app.settings.state.SettingsScreenState
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType
import ge.tnet.superapp.core.navigation.models.PermissionsDialogModeType

/**
 * Avatar click handler: opens the upload route when permissions are granted, shows the camera
 * rationale dialog when one is due, and otherwise asks the system for permissions.
 */
class PhotoPermissionAction(
    private val permissionChecker: PermissionChecker,
    private val navigator: ActionDispatcher,
    private val avatarState: SettingsScreenState
) : () -> Unit {
    override fun invoke() {
        when {
            permissionChecker.permissions().granted -> {
                // The first argument tells the route whether a profile image is already set.
                val buildRoute = buildRoute(
                    avatarState.profileImage.isNotEmpty(),
                    UploadImageLaunchPointType.PROFILE_IMAGE
                )
                navigator.dispatch(NavigateAction(buildRoute))
            }

            // Reached only when permissions are not granted; checked before the plain request so
            // the rationale dialog takes precedence.
            permissionChecker.permissions().shouldRational && !permissionChecker.permissions().granted -> {
                navigator.dispatch(
                    NavigateAction(
                        PermissionDialogModesHandlers.modeOf(
                            PermissionsDialogModeType.CAMERA_PERMISSIONS
                        )
                    )
                )
            }

            !permissionChecker.permissions().granted -> {
                permissionChecker.request()
            }
        }
    }
}

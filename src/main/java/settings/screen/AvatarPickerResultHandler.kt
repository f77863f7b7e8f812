/*
 * Handles a permission result. When it is granted, this navigates to the upload route built for
 * the profile image; a denial does nothing.
 */
package settings.screen

import app.navigation.args.buildRoute
import app.settings.state.SettingsScreenState
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType

class AvatarPickerResultHandler(
    private val navigator: ActionDispatcher,
    private val avatarState: SettingsScreenState,
) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            // The flag passed is whether a profile image is already set, read at the moment the
            // result arrives.
            val buildRoute = buildRoute(
                avatarState.profileImage.isNotEmpty(),
                UploadImageLaunchPointType.PROFILE_IMAGE
            )
            navigator.dispatch(NavigateAction(buildRoute))
        }
    }
}

/*
 * Waits half a second, then opens the image upload screen using the group-image launch point.
 */
package app.editgroup.coroutines

import app.navigation.args.buildRoute
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType
import ge.tnet.superapp.features.groups.and.templates.presentation.editGroup.vm.EditGroupScreenViewModel
import kotlinx.coroutines.delay

@Suppress("MagicNumber")
internal suspend fun EditGroupScreenViewModel.openImageOptionMenu() {
    delay(500)
    actionDispatcher.dispatch(NavigateAction(buildRoute(false, UploadImageLaunchPointType.GROUP_IMAGE)))
}

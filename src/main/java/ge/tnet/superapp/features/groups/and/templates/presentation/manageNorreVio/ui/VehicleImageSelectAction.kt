/*
 * Click handler that clears focus and then navigates to the image upload flow for one vehicle
 * file, using the car template launch point and that file's image id.
 */
package ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.ui

import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import androidx.compose.ui.focus.FocusManager
import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType
import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.VehiclesFileModel
import upload.UploadLaunchArgs

class VehicleImageSelectAction(
    private val focusManager: FocusManager,
    private val actionDispatcher: ActionDispatcher,
    private val vehicleFile: VehiclesFileModel,
) : () -> Unit {
    /**
     * There is no isLoading check here, unlike the remove and permission actions, so taps still
     * act during loading.
     */
    override fun invoke() {

        // Focus is cleared before the navigation is dispatched.
        focusManager.clearFocus(true)
        actionDispatcher.dispatch(
            NavigateAction(
                UploadLaunchArgs.create(
                    UploadImageLaunchPointType.CAR_TEMPLATE_IMAGE,
                    vehicleFile.image.id.orEmpty()
                )
            )
        )
    }
}

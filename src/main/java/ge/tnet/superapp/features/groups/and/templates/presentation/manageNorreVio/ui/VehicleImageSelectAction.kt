package ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.ui

import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import androidx.compose.runtime.MutableState
import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType
import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.VehiclesFileModel
import upload.UploadLaunchArgs

/**
 * Opens the car template image upload flow for this file's image.
 */
class VehicleImageSelectAction(
    private val loadingState: MutableState<Boolean>,
    private val actionDispatcher: ActionDispatcher,
    private val vehicleFile: VehiclesFileModel,
) : () -> Unit {
    override fun invoke() {

        // Loading is set before the navigation is dispatched.
        loadingState.value = true
        // A null image id is sent as an empty string.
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

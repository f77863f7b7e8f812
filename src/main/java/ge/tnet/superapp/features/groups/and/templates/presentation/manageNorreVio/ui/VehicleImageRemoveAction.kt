package ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.ui

import app.ui.action2.ActionDispatcher
import app.norreVio.actions.NorreVioAction
import androidx.compose.ui.focus.FocusManager
import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.VehiclesFileModel
import state.ManageCarTemplateState

/**
 * Dispatches RemoveUploadedImageAction with this file's image id. The view model then drops the
 * uploaded image and clears the selection when it was that image.
 */
class VehicleImageRemoveAction(
    private val state: ManageCarTemplateState,
    private val focusManager: FocusManager,
    private val actionDispatcher: ActionDispatcher,
    private val vehicleFile: VehiclesFileModel,
) : () -> Unit {
    override fun invoke() {
        // Ignored while loading, so a second tap dispatches nothing.
        if (state.isLoading) return

        // Focus is cleared before the dispatch.
        focusManager.clearFocus(true)
        actionDispatcher.dispatch(
            NorreVioAction.RemoveUploadedImageAction(
                imageId = vehicleFile.image.id.orEmpty()
            )
        )
    }

}

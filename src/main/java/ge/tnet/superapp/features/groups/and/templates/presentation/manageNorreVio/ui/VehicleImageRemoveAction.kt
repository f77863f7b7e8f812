package ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.ui

import app.ui.action2.ActionDispatcher
import app.norreVio.actions.NorreVioAction
import androidx.compose.runtime.MutableState
import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.VehiclesFileModel
import state.ManageCarTemplateState

/**
 * Dispatches SelectNorreVioImageAction with this file's image id. The view model then selects
 * every vehicle with that id.
 */
class VehicleImageRemoveAction(
    private val state: ManageCarTemplateState,
    private val loadingState: MutableState<Boolean>,
    private val actionDispatcher: ActionDispatcher,
    private val vehicleFile: VehiclesFileModel,
) : () -> Unit {
    override fun invoke() {
        // Ignored while loading, so a second tap dispatches nothing.
        if (state.isLoading) return

        // Loading is set before the dispatch.
        loadingState.value = true
        actionDispatcher.dispatch(
            NorreVioAction.SelectNorreVioImageAction(
                selectedFile = vehicleFile.image.id
            )
        )
    }

}

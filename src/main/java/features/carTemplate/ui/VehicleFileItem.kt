/*
 * Builds an indexed lazy-list item that renders one vehicle image from files. The file URL,
 * loading flag and status go to VehicleImageItem, and state.header decides whether the item is
 * enabled. Selecting and removing are wired to VehicleImageSelectAction and
 * VehicleImageRemoveAction; both get the focus manager, the dispatcher and the file model, and the
 * remove action also gets the state. The index must be below files.size, or the lookup throws.
 */
package features.carTemplate.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import app.ui.action2.ActionDispatcher
import features.carTemplate.components.VehicleImageItem
import features.carTemplate.state.ManageCarTemplateState
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.ui.VehicleImageRemoveAction
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.ui.VehicleImageSelectAction
import get.tnet.superapp.features.groups.and.templates.api.models.carTemplate.VehiclesFileModel

fun vehicleFileItem(
    files: List<VehiclesFileModel>,
    state: ManageCarTemplateState,
    focusManager: FocusManager,
    viewModel: ActionDispatcher
): @Composable LazyItemScope.(Int) -> Unit = { index ->

    val model = files[index]

    val url = model.file.url
    val isLoading = model.isLoading
    val status = model.status

    VehicleImageItem(
        url = url,
        status = status,
        isLoading = isLoading,
        enabled = state.header,
        onClick = VehicleImageSelectAction(focusManager, viewModel, model),
        onRemove = VehicleImageRemoveAction(state, focusManager, viewModel, model)
    )

}

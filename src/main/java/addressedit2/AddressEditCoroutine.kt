/*
 * Saves the current address items under the id from the screen args. On success it refreshes UI
 * state, announces the saved address and pops back; on failure it only sets an error status.
 */
package addressedit2

import addressedit3.AddressEditAction
import app.ui.action2.PopBackStackAction
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.api.models.addresses.AddressAPIModel
import ge.tnet.superapp.features.settings.presentation.addressEdit.vm.AddressEditScreenViewModel
import kotlinx.coroutines.flow.update

internal suspend fun AddressEditScreenViewModel.addressEdit() {
    addressRepository.updateAddress(
        args.addressId,
        uiState.value.addressItems
    ).onSuccess {
        uiState.update { oldState ->
            oldState.copy(
                uiState = UiState.OK,
                addressItems = mapper.toUiModelList(it)
            )
        }
        // The repository result is rebuilt as an API model, and a null is_main counts as false.
        actionDispatcher.dispatch(
            AddressEditAction.AddressSaved(
                AddressAPIModel(
                    id = it.id,
                    title = it.title,
                    address = it.address,
                    isMain = it.is_main == true
                )
            )
        )

        // Dispatched after AddressSaved, so the back navigation follows the save announcement.
        actionDispatcher.dispatch(PopBackStackAction)
    }.onFailure {
        uiState.update { oldState ->
            oldState.copy(
                uiState = UiState.Error(it)
            )
        }
    }
}

/*
 * Backs the vehicle model picker screen. It decodes the preselected manufacturer and model ids
 * from saved state and seeds a MutableStateFlow of ModelPickerScreenState with the model id. At
 * creation it dispatches GetModels. onAction runs ModelPickerGetModelsCoroutine in viewModelScope
 * for GetModels and filters the held models for ChangeSearchQuery; other actions are handed back.
 */
package ge.tnet.superapp.features.state.services.presentation.modelPicker.vm

import app.navigation.decodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.product.SuperViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.search.actions.SearchAction
import ck0.ModelPickerGetModelsCoroutine
import modelpicker.state.ModelPickerScreenState
import app.navigation.args.VehicleModelPickerScreenArgs
import publicservices.repository.ServicesRepository

internal class ModelPickerScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    val dependency: AddressDispatchers,
    val queueReservationRepository: ServicesRepository,
) : SuperViewModel(actionDispatcher) {

    /**
     * Both ids are URL-decoded and fall back to an empty string when absent; only selectedModelId
     * goes into the screen state.
     */
    val selection = VehicleModelPickerScreenArgs(
        selectedManufacturerId = savedStateHandle.get<String>("selectedManufacturerId")?.let { it.decodeUrlArgument() } ?: "",
        selectedModelId = savedStateHandle.get<String>("selectedModelId")?.let { it.decodeUrlArgument() } ?: "",
    )

    val stateFlow = MutableStateFlow(
        ModelPickerScreenState(
            selectedModelId = selection.selectedModelId,
        )
    )

    init {
        actionDispatcher.dispatch(SearchAction.GetModels)
    }

    override fun onAction(action: Action): Action? {
        when (action) {
            is SearchAction.GetModels -> {
                viewModelScope.launch {
                    ModelPickerGetModelsCoroutine()
                }
            }

            is SearchAction.ChangeSearchQuery -> {
                stateFlow.update { state ->
                    state.copy(
                        searchQuery = action.searchQuery,
                        searchResult = if (action.searchQuery.length >= 2) {
                            // Below two characters searchResult becomes null. Otherwise it holds
                            // every model whose title contains the query, ignoring case: "cor"
                            // keeps "Corolla" and drops "Civic".
                            state.models
                                .filter {
                                    it.title.contains(action.searchQuery, ignoreCase = true)
                                }
                        } else null,
                    )
                }
            }

            else -> return action
        }

        // Reached only after one of the two handled actions.
        return null
    }
}

/*
 * Backs the manufacturer picker screen with one MutableStateFlow of ManufacturerPickerScreenState.
 * At creation it reads the preselected manufacturer id from saved state and dispatches
 * GetManufacturers. onAction answers that action by launching ManufacturersFetchCoroutine with
 * this view model. It answers ChangeSearchQuery by recomputing the search result from the
 * manufacturers already held in state. Any other action is handed back unchanged.
 */
package ge.tnet.superapp.features.state.services.presentation.manufacturerPicker.vm

import app.navigation.decodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.features.state.services.presentation.manufacturerPicker.models.ManufacturersSectionType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.search.action.SearchAction
import app.manufacturers.ManufacturersFetchCoroutine
import app.ui.manufacturer.ManufacturerPickerScreenState
import publicservices.repository.ServicesRepository

internal class ManufacturerPickerScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    val dependency: AddressDispatchers,
    val queueReservationRepository: ServicesRepository,
) : SuperViewModel(actionDispatcher) {

    /**
     * The saved id arrives URL-encoded, so it is decoded first; a missing argument becomes an
     * empty string rather than null.
     */
    val stateFlow = MutableStateFlow(
        ManufacturerPickerScreenState(
            selectedManufacturerId = savedStateHandle.get<String>("selectedManufacturerId")?.let { it.decodeUrlArgument() } ?: "",
        )
    )

    init {
        actionDispatcher.dispatch(SearchAction.GetManufacturers)
    }

    override fun onAction(action: Action): Action? {
        when (action) {
            is SearchAction.GetManufacturers -> {
                // Running in viewModelScope cancels the fetch when the view model is cleared; the
                // coroutine receives this view model itself.
                viewModelScope.launch {
                    ManufacturersFetchCoroutine.run(
                        model = this@ManufacturerPickerScreenViewModel,
                    )
                }
            }

            is SearchAction.ChangeSearchQuery -> {
                stateFlow.update { state ->
                    state.copy(
                        searchQuery = action.searchQuery,
                        searchResult = if (action.searchQuery.length >= 2) {
                            // One-character queries reset searchResult to null. From two
                            // characters on, only titles in the WITH_TEXT_SECTION section are
                            // matched, ignoring case, so "au" keeps "Audi"; a missing section
                            // yields an empty list.
                            state.manufacturersSections.find { it.type == ManufacturersSectionType.WITH_TEXT_SECTION }
                                ?.values
                                ?.filter {
                                    it.title.contains(action.searchQuery, ignoreCase = true)
                                }
                                .orEmpty()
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

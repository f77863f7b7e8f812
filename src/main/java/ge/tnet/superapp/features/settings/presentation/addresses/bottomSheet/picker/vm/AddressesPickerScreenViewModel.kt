/*
 * Loads the user's addresses for a picker sheet, tracks which one is selected and whether the user
 * may confirm, and reports the final choice together with the launch point it was opened from.
 * Screen state lives in a single StateFlow built from navigation arguments. It is reloaded when
 * the dispatcher delivers RefreshData or a matching destination change. onAction returns null for
 * actions it handles and hands any other action back unchanged.
 */
package ge.tnet.superapp.features.settings.presentation.addresses.bottomSheet.picker.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dispatchers.AddressDispatchers
import app.address.action.AddressAction
import app.address.repository.AddressRepository
import app.addresses.picker.AddressesPickerScreenState
import app.navigation.actions2.AddressSelectedAction
import app.navigation.actions2.DestinationChangedAction
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.PopBackStackAction
import ge.tnet.superapp.core.navigation.models.addresses.AddressesLaunchPointType
import ge.tnet.superapp.core.navigation.models.settings.AddressModel
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddressesPickerScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    private val dispatchers: AddressDispatchers,
    private val repository: AddressRepository,
) : SuperViewModel(actionDispatcher) {

    /**
     * launchPoint is required and construction fails with NullPointerException without it; a
     * missing selectedAddressId becomes the empty string, which later code reads as "nothing
     * preselected".
     */
    private val _state = MutableStateFlow(
        AddressesPickerScreenState(
            launchPoint = savedStateHandle.get<AddressesLaunchPointType>("launchPoint")
                ?: throw NullPointerException("parcel value not found"),
            selectedAddressId = savedStateHandle.get<String>("selectedAddressId")?.toString() ?: "",
        )
    )
    val state: StateFlow<AddressesPickerScreenState> get() = _state

    init {
        // Loading is requested as an action rather than by a direct call; onAction answers
        // RefreshData with getAddresses.
        actionDispatcher.dispatch(AddressAction.RefreshData)
    }

    fun getAddresses() {
        // Loading is set on the caller's thread before the IO coroutine starts, so the UI leaves
        // its previous state at once.
        _state.update { it.copy(uiState = UiState.Loading) }
        viewModelScope.launch(dispatchers.ioDispatcher) {
            repository.getAddresses()
                .onSuccess { data ->
                    _state.update { it.copy(uiState = UiState.OK, addresses = data) }

                    // Preselect the main address when no address was passed in
                    if (_state.value.selectedAddressId.isEmpty()) {
                        // Example: addresses A (isMain false) and B (isMain true) give B and
                        // canProceed true; a list without a main address gives "" and canProceed
                        // false.
                        val selectedId = data.firstOrNull { it.isMain }?.id ?: ""
                        _state.update { it.copy(selectedAddressId = selectedId, canProceed = selectedId.isNotEmpty()) }
                    } else {
                        // When an id came in through navigation, confirming stays disabled until a
                        // different address is chosen. A later reload resets canProceed to false
                        // even after such a choice.
                        _state.update { it.copy(canProceed = false) }
                    }
                }
                .onFailure { error ->
                    _state.update { it.copy(uiState = UiState.Error(error)) }
                }
        }
    }

    override fun onAction(action: Action): Action? {
        when (action) {
            is DestinationChangedAction -> {
                // Compared against the raw route template with its placeholders, not a filled-in
                // route.
                if (action.route == "AddressesPickerScreen?launchPoint={launchPoint},selectedAddressId={selectedAddressId}") getAddresses()
            }

            is AddressAction.RefreshData -> getAddresses()

            is AddressAction.SelectAddress -> {
                // Re-selecting the current id changes nothing, so canProceed keeps its value.
                if (_state.value.selectedAddressId != action.addressId) {
                    _state.update {
                        it.copy(
                            selectedAddressId = action.addressId,
                            canProceed = true
                        )
                    }
                }
            }

            is AddressAction.FinishAddressSelection -> {
                // No result is sent when the selected id is empty or not in the loaded list, but
                // the sheet is still popped below.
                _state.value.addresses.firstOrNull { it.id == _state.value.selectedAddressId }
                    ?.let {
                        actionDispatcher.dispatch(
                            AddressSelectedAction.AddressSelected(
                                AddressModel(
                                    id = it.id,
                                    title = it.title,
                                    address = it.address
                                ),
                                launchPoint = _state.value.launchPoint
                            )
                        )
                    }
                actionDispatcher.dispatch(PopBackStackAction)
            }

            else -> return action
        }

        return null
    }

}

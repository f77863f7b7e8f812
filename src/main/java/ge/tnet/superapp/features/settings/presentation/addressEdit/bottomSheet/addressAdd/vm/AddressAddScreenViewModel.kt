/*
 * Backs a bottom sheet form for adding an address. State holds one editable entry per address
 * field, the city list loaded at start, the dropdown state and a canSubmit flag. Text edits and
 * city picks replace an entry in a copied list and then recompute canSubmit. AddAddress and Retry
 * both go through addressCreate, which sets Loading and sends the current entries to the
 * repository. On success it swaps in the entries mapped from the created address and dispatches
 * AddressCreated with the launch point. Actions it does not handle are returned unchanged from
 * onAction.
 */
package ge.tnet.superapp.features.settings.presentation.addressEdit.bottomSheet.addressAdd.vm

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import addressedit3.AddressEditAction
import app.address.repository.AddressRepository
import app.addresses.events.AddressEvent
import addressstate.AddressAddScreenState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dispatchers.AddressDispatchers
import ge.tnet.superapp.core.navigation.models.addresses.AddressesLaunchPointType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.presentation.addressEdit.model.AddressEditAPIModelMapper
import ge.tnet.superapp.features.settings.presentation.addressEdit.model.AddressField
import ge.tnet.superapp.features.settings.presentation.addressEdit.model.AddressStateModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation.args.AddressAddScreenArgs
import app.settings.validation.isAddressFieldValid

class AddressAddScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    internal val addressRepository: AddressRepository,
    private val coroutineDispatcher: AddressDispatchers,
    private val mapper: AddressEditAPIModelMapper
) : SuperViewModel(actionDispatcher) {
    /**
     * If "launchPoint" is missing from saved state, construction throws; the value is passed back
     * out in the AddressCreated event.
     */
    private val launchPoint = AddressAddScreenArgs(
        savedStateHandle.get<AddressesLaunchPointType>("launchPoint")
            ?: throw NullPointerException("parcel value not found")
    )
    /**
     * Starts with one empty entry per AddressField, in enum order. Entries are replaced in a copy
     * of the list, so each change makes a new state.
     */
    private val _state = MutableStateFlow(
        AddressAddScreenState(
            selectedCityIndex = 0,
            addresses = ArrayList(
                AddressField.entries.map {
                    AddressStateModel(
                        labelStringResId = it.labelStringResId,
                        value = "",
                        addressField = it
                    )
                }
            )
        )
    )
    val state = _state

    init {
        // Cities are fetched once, on the io dispatcher. The city dropdown indexes into this list,
        // and on failure the list stays as the initial state had it and an error is shown.
        viewModelScope.launch(coroutineDispatcher.io) {
            addressRepository.getCities()
                .onSuccess { cities ->
                    _state.update { it.copy(cities = cities) }
                }
                .onFailure { error ->
                    _state.update { it.copy(uiState = UiState.Error(error)) }
                }
        }
    }

    override fun onAction(action: Action): Action? {
        when (action) {
            is AddressEditAction.ExpandDropdownMenu -> {
                _state.update {
                    it.copy(isDropdownExpanded = action.expand)
                }
            }

            is AddressEditAction.AddAddress -> {
                // canSubmit is recomputed right after the request is launched, using the entries
                // as they are before the response arrives.
                addressCreate()
                updateCanSubmit()
            }

            is AddressEditAction.UpdateInputValue -> {
                val inputType = action.inputType
                val inputValue = action.value

                _state.update { current ->
                    val addresses = ArrayList(current.addresses)
                    // The entry is found by its field, not by its position.
                    val index = addresses.indexOfFirst { it.addressField == inputType }
                    // This mutates a copy of the current list, so the new state holds a new list
                    // instance.
                    addresses[index] = addresses[index].copy(
                        value = inputValue,
                    )
                    current.copy(
                        addresses = addresses
                    )
                }
                updateCanSubmit()
            }

            is AddressEditAction.UpdateSelectedIndex -> {
                // index is a position in the loaded cities list, so it must lie within that list.
                // For example, index 2 stores cities[2].id as the entry value and its display_name
                // for showing, and records 2 as selectedCityIndex.
                val index = action.index
                val inputType = action.inputType

                _state.update { current ->
                    val cities = current.cities
                    val addresses = ArrayList(current.addresses)
                    val selectedIndex = addresses.indexOfFirst { it.addressField == inputType }
                    addresses[selectedIndex] = addresses[selectedIndex].copy(
                        value = cities[index].id,
                        cityDisplayName = cities[index].display_name
                    )
                    current.copy(
                        selectedCityIndex = index,
                        addresses = addresses
                    )
                }
                updateCanSubmit()
            }

            is AddressEditAction.Retry -> {
                // Retry repeats the same request with the entries still in state, since a failure
                // leaves them unchanged.
                addressCreate()
            }

            else -> return action
        }
        return null
    }

    private fun addressCreate() {
        // Loading is set before the coroutine starts, so the form shows progress immediately.
        _state.update {
            it.copy(
                uiState = UiState.Loading
            )
        }

        viewModelScope.launch(coroutineDispatcher.io) {
            // The entries are read inside the coroutine, so they are whatever state holds when it
            // runs.
            val addressInput = _state.value.addresses
            addressRepository.createAddress(addressInput)
                .onSuccess { address ->
                    _state.update { current ->
                        current.copy(
                            uiState = UiState.OK,
                            addresses = ArrayList(mapper.toUiModelList(address))
                        )
                    }
                    // The created address id is sent together with the launch point, so the
                    // handler of AddressCreated can tell which flow started the add.
                    actionDispatcher.dispatch(
                        AddressEvent.AddressCreated(
                            launchPoint = launchPoint.launchPoint,
                            addressId = address.id
                        )
                    )
                }.onFailure { error ->
                    _state.update {
                        it.copy(
                            uiState = UiState.Error(error)
                        )
                    }
                }
        }
    }

    private fun updateCanSubmit() {
        // canSubmit is true only when every entry passes isAddressFieldValid, so a single invalid
        // field disables submission.
        _state.update { current ->
            val isValidAddress =
                _state.value.addresses.all { it.isAddressFieldValid() }

            current.copy(
                canSubmit = isValidAddress
            )
        }
    }
}

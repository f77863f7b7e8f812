/*
 * Drives the address create and edit screen. It reads the mode and address id from navigation
 * arguments, keeps the whole form in one state flow, and applies user actions to it. Create modes
 * start with one blank row per field, while EDIT starts with no rows. Cities and, in EDIT, address
 * details are fetched on the IO dispatcher from init. Each row edit is followed by
 * refreshCanSubmit so that canProceed follows the rows, and a new address is saved through the
 * repository before the saved, optional selected and back-navigation actions are dispatched.
 */
package ge.tnet.superapp.features.settings.presentation.addressEdit.vm

import app.navigation.decodeUrlArgument
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ge.tnet.superapp.core.navigation.models.settings.AddressModel
import ge.tnet.superapp.core.navigation.models.settings.ModeType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.api.models.addresses.AddressAPIModel
import ge.tnet.superapp.features.settings.api.models.addresses.AddressDetailsAPIModel
import ge.tnet.superapp.features.settings.presentation.addressEdit.model.AddressEditAPIModelMapper
import ge.tnet.superapp.features.settings.presentation.addressEdit.model.AddressField
import ge.tnet.superapp.features.settings.presentation.addressEdit.model.AddressStateModel
import addressedit.state.AddressEditScreenState
import addressedit2.addressEdit
import addressedit2.getAddressDetails
import addressedit2.getCities
import app.address.repository.AddressRepository
import dispatchers.AddressDispatchers
import app.navigation.actions2.AddressSelectedAction
import app.navigation.args.AddressEditScreenArgs
import app.settings.validation.isAddressFieldValid
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.PopBackStackAction
import addressedit3.AddressEditAction

class AddressEditScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    internal val addressRepository: AddressRepository,
    private val dispatchers: AddressDispatchers,
    internal val mapper: AddressEditAPIModelMapper,
) : SuperViewModel(actionDispatcher) {
    /**
     * Construction fails with NullPointerException if modeType is absent from the saved state. A
     * missing addressId becomes an empty string, and a present one is URL-decoded first.
     */
    internal val args: AddressEditScreenArgs = AddressEditScreenArgs(
        modeType = savedStateHandle.get<ModeType>("modeType")
            ?: throw NullPointerException("parcel value not found"),
        addressId = savedStateHandle.get<String>("addressId")?.let { it.decodeUrlArgument() }.orEmpty()
    )

    private val _uiState: MutableStateFlow<AddressEditScreenState> =
        MutableStateFlow(
            AddressEditScreenState(
                uiState = UiState.OK,
                cities = emptyList(),
                addressItems = getAddressItems(modeType = args.modeType),
                expandDropdownMenu = false,
                selectedIndex = 0,
                modeType = args.modeType,
                canProceed = false
            )
        )
    /**
     * Returns the backing flow itself, so collectors see every update made through _uiState.
     */
    val uiState: MutableStateFlow<AddressEditScreenState>
        get() = _uiState

    init {
        _uiState.update { form -> form.copy(uiState = UiState.Loading) }

        if (_uiState.value.modeType == ModeType.EDIT) {
            viewModelScope.launch(dispatchers.io) { getAddressDetails(args.addressId) }
        }

        // Runs synchronously, before the launched detail fetch can add rows, so it checks the
        // initial rows. In EDIT that list is empty, and all() on an empty list makes canProceed
        // true.
        refreshCanSubmit()

        viewModelScope.launch(dispatchers.io) { getCities() }
    }

    /**
     * Create modes get one blank row per AddressField, in enum order and with no city name. Any
     * other mode, such as EDIT, gets an empty list.
     */
    private fun getAddressItems(modeType: ModeType): List<AddressStateModel> {
        if (modeType == ModeType.CREATE || modeType == ModeType.CREATE_AND_SELECT) {
            return AddressField.entries.map { field ->
                AddressStateModel(
                    labelStringResId = field.labelStringResId,
                    value = "",
                    addressField = field
                )
            }
        }

        return emptyList()
    }

    /**
     * Returns null for the six actions handled here and returns any other action unchanged.
     */
    override fun onAction(action: Action): Action? {
        return when (action) {
            is AddressEditAction.ExpandDropdownMenu -> {
                _uiState.update { form -> form.copy(expandDropdownMenu = action.expand) }

                null
            }

            is AddressEditAction.UpdateSelectedIndex -> {
                // index points into the current cities list, and a value outside it throws
                // IndexOutOfBoundsException inside update. Only rows whose field matches inputType
                // change: for example, index 2 copies cities[2].id into the row's value and
                // cities[2].display_name into its city name.
                val index = action.index

                _uiState.update { form ->
                    form.copy(
                        addressItems = form.addressItems.map { item ->
                            if (item.addressField == action.inputType) {
                                item.copy(
                                    value = form.cities[index].id,
                                    cityDisplayName = form.cities[index].display_name
                                )
                            } else item
                        },
                        selectedIndex = index
                    )
                }

                refreshCanSubmit()
                null
            }

            is AddressEditAction.UpdateInputValue -> {
                // Replaces the text of each row whose field matches inputType and leaves
                // selectedIndex alone.
                val value = action.value

                _uiState.update { form ->
                    form.copy(
                        addressItems = form.addressItems.map { item ->
                            if (item.addressField == action.inputType) {
                                item.copy(
                                    value = value
                                )
                            } else item
                        },
                    )
                }

                refreshCanSubmit()
                null
            }

            is AddressEditAction.AddressEdit -> {
                _uiState.update { form -> form.copy(uiState = UiState.Loading) }
                viewModelScope.launch(dispatchers.io) { addressEdit() }
                // Runs at once on the rows as they are now, not on the result of the launched
                // save.
                refreshCanSubmit()

                null
            }

            is AddressEditAction.AddAddress -> {
                addressCreate()
                refreshCanSubmit()
                null
            }

            is AddressEditAction.Retry -> {
                // Retry re-runs the save for the current mode with the current rows. It does
                // not refresh canProceed.
                if (_uiState.value.modeType == ModeType.EDIT) {
                    _uiState.update { form -> form.copy(uiState = UiState.Loading) }
                    viewModelScope.launch(dispatchers.io) { addressEdit() }
                } else {
                    addressCreate()
                }
                null
            }

            else -> action
        }
    }

    /**
     * Sets Loading on the caller's thread, then saves on the IO dispatcher. The rows are read when
     * the coroutine runs, so they reflect the state at that moment.
     */
    private fun addressCreate() {
        _uiState.update { form -> form.copy(uiState = UiState.Loading) }

        viewModelScope.launch(dispatchers.io) {
            val result = addressRepository.createAddress(uiState.value.addressItems)
            if (result.isSuccess) {
                val response: AddressDetailsAPIModel = result.getOrThrow()

                // On success the form is rebuilt from the server's reply through the mapper, so
                // blank entrance, flat number and comment rows show the placeholder.
                _uiState.update { form ->
                    form.copy(
                        uiState = UiState.OK,
                        addressItems = mapper.toUiModelList(response),
                    )
                }

                // The dispatches run in a fixed order: saved first, then the selection in
                // CREATE_AND_SELECT, then the back navigation. A null is_main is reported as
                // false.
                actionDispatcher.dispatch(
                    action = AddressEditAction.AddressSaved(
                        address = AddressAPIModel(
                            id = response.id,
                            title = response.title,
                            address = response.address,
                            isMain = response.is_main ?: false
                        )
                    )
                )

                if (uiState.value.modeType == ModeType.CREATE_AND_SELECT) {
                    actionDispatcher.dispatch(
                        action = AddressSelectedAction.AddressSelected(
                            address = AddressModel(
                                id = response.id,
                                title = response.title,
                                address = response.address,
                            )
                        )
                    )
                }

                actionDispatcher.dispatch(PopBackStackAction)
            }


            // A Result is either a success or a failure, so this branch runs only when the success
            // block did not. The error is then stored in the state.
            result.exceptionOrNull()?.let { error ->
                _uiState.update { form -> form.copy(uiState = UiState.Error(error)) }
            }
        }
    }

    /**
     * canProceed is true only when every row passes isAddressFieldValid, and it is true when there
     * are no rows. It is recomputed over the whole list after each change.
     */
    fun refreshCanSubmit() {
        _uiState.update { form ->
            form.copy(
                canProceed = _uiState.value.addressItems.all {
                    it.isAddressFieldValid()
                }
            )
        }
    }

}

/*
 * Shows the user's address list with actions to favourite, edit, delete, select and refresh, and
 * keeps the list in step with saved edits. All screen data sits in one StateFlow seeded from
 * navigation arguments. onAction maps each action either to a state update, a navigation dispatch
 * or a coroutine on the IO dispatcher, returns null once handled, and passes anything else back.
 */
package ge.tnet.superapp.features.settings.presentation.addresses.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dispatchers.AddressDispatchers
import app.address.action.AddressAction
import addresses.DeleteAddressAction
import addresses.FavoriteAddressAction
import addressedit3.AddressEditAction
import app.address.repository.AddressRepositoryImpl
import app.navigation.actions2.AddressSelectedAction
import app.navigation.actions2.DestinationChangedAction
import app.navigation.args.buildRoute
import app.settings.addresses.AddressesScreenState
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.action2.PopBackStackAction
import ge.tnet.superapp.core.navigation.models.settings.AddressModel
import ge.tnet.superapp.core.navigation.models.settings.ModeType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddressesScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    private val dispatchers: AddressDispatchers,
    internal val addressRepositoryImpl: AddressRepositoryImpl,
) : SuperViewModel(actionDispatcher) {

    /**
     * isSelectAddress defaults to false and selectedAddressId to "" when the arguments are absent.
     */
    internal val _state = MutableStateFlow(
        AddressesScreenState(
            isSelectAddress = savedStateHandle.get<Boolean>("isSelectAddress")
                ?: false,
            selectedAddressId = savedStateHandle.get<String>("selectedAddressId")?.toString()
                ?: ""
        )
    )
    val state: StateFlow<AddressesScreenState> get() = _state


    init {
        actionDispatcher.dispatch(AddressAction.RefreshData)
    }

    /**
     * delay is in milliseconds and is waited out on the IO dispatcher before fetching. This method
     * never sets a loading state itself; RefreshData and PullRefresh set Loading or Refreshing
     * first, and a destination change reloads without either.
     */
    fun getAddresses(delay: Long) {
        viewModelScope.launch(dispatchers.ioDispatcher) {
            delay(delay)
            addressRepositoryImpl.getAddresses()
                .onSuccess { data ->
                    _state.update { it.copy(uiState = UiState.OK, addresses = data) }
                }
                .onFailure { error ->
                    _state.update { it.copy(uiState = UiState.Error(error)) }
                }
        }
    }

    override fun onAction(action: Action): Action? {
        when (action) {
            is DestinationChangedAction -> {
                // Matches the route template with its placeholders and reloads with no delay.
                if (action.route == "AddressesScreen?isSelectAddress={isSelectAddress},selectedAddressId={selectedAddressId}") getAddresses(0)
            }

            is AddressAction.MakeAddressFavorite -> viewModelScope.launch(dispatchers.ioDispatcher) {
                // The favourite and delete actions below receive this view model itself and run
                // off the main thread.
                FavoriteAddressAction(this@AddressesScreenViewModel, action.addressId, action.isMain)()
            }

            is AddressAction.EditAddress -> {
                // Navigates to the route built for EDIT mode with the chosen id.
                actionDispatcher.dispatch(
                    NavigateAction(
                        destination = buildRoute(
                            ModeType.EDIT,
                            action.addressId
                        )
                    )
                )
            }

            is AddressAction.DeleteAddress -> {
                viewModelScope.launch(dispatchers.ioDispatcher) {
                    DeleteAddressAction(this@AddressesScreenViewModel, action.addressId)()
                }
            }

            is AddressAction.RefreshData -> {
                _state.update { it.copy(uiState = UiState.Loading) }
                getAddresses(0)
            }

            is AddressAction.SelectAddress -> {
                // Unlike the picker, selection is always written and no canProceed flag is kept.
                _state.update { it.copy(selectedAddressId = action.addressId) }
            }

            is AddressAction.FinishAddressSelection -> {
                // If no loaded address has the selected id, no AddressSelected is sent, yet the
                // screen is still popped. The result here carries no launch point.
                _state.value.addresses.firstOrNull { it.id == _state.value.selectedAddressId }
                    ?.let {
                        actionDispatcher.dispatch(
                            AddressSelectedAction.AddressSelected(
                                AddressModel(
                                    id = it.id,
                                    title = it.title,
                                    address = it.address
                                )
                            )
                        )
                    }
                actionDispatcher.dispatch(PopBackStackAction)
                return null
            }

            is AddressEditAction.AddressSaved -> {
                val address = action.address
                // Replace the saved address in place, or append it when it is new
                _state.update { current ->
                    val updatedList = if (current.addresses.any { it.id == address.id }) {
                        // Example: list [1, 2] with saved address 2 becomes [1, 2'] in the same
                        // order; saved address 3 gives [1, 2, 3].
                        current.addresses.map { if (it.id == address.id) address else it }
                    } else {
                        current.addresses + address
                    }
                    current.copy(addresses = updatedList)
                }
                return null
            }

            is AddressAction.PullRefresh -> {
                _state.update { it.copy(uiState = UiState.Refreshing) }
                // Pull-to-refresh keeps the Refreshing state for at least one second before the
                // fetch starts.
                getAddresses(1000)
            }

            else -> return action
        }

        return null
    }

}

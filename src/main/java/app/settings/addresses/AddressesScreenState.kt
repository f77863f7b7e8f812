package app.settings.addresses

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.api.models.addresses.AddressAPIModel

/**
 * This screen state defines what can show in addresses component.
 */
data class AddressesScreenState(
    val uiState: UiState = UiState.OK,
    val isSelectAddress: Boolean = false,
    val selectedAddressId: String? = null,
    val addresses: List<AddressAPIModel> = emptyList()
)

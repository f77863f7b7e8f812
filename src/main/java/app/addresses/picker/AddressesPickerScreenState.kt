/*
 * Holds the address picker's screen state: load status, launch point, chosen address id, loaded
 * addresses, and whether the user may proceed.
 */
package app.addresses.picker

import ge.tnet.superapp.core.navigation.models.addresses.AddressesLaunchPointType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.api.models.addresses.AddressAPIModel

data class AddressesPickerScreenState(
    val uiState: UiState,
    val launchPoint: AddressesLaunchPointType,
    val selectedAddressId: String,
    val addresses: List<AddressAPIModel>,
    val canProceed: Boolean,
) {

    /**
     * Starting state before any load: Loading, no addresses, and proceeding blocked.
     */
    constructor(launchPoint: AddressesLaunchPointType, selectedAddressId: String) : this(
        uiState = UiState.Loading,
        launchPoint = launchPoint,
        selectedAddressId = selectedAddressId,
        addresses = emptyList(),
        canProceed = false,
    )

}

/*
 * Holds one immutable snapshot of the address edit screen: the load status, the city options, the
 * editable address entries, the dropdown's open flag and selected index, the edit mode, and
 * whether the user may proceed.
 */
package addressedit.state

import ge.tnet.superapp.core.navigation.models.settings.ModeType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.api.models.addresses.CitiesAPIModel
import ge.tnet.superapp.features.settings.presentation.addressEdit.model.AddressStateModel

data class AddressEditScreenState(
    val uiState: UiState,
    val cities: List<CitiesAPIModel>,
    val addressItems: List<AddressStateModel>,
    val expandDropdownMenu: Boolean,
    val selectedIndex: Int,
    val modeType: ModeType,
    val canProceed: Boolean
)

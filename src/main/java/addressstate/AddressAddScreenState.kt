package addressstate

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.api.models.addresses.CitiesAPIModel
import ge.tnet.superapp.features.settings.presentation.addressEdit.model.AddressStateModel

/**
 * The add-address sheet: one row per address field (replaced in a copy as they are typed), the
 * cities of the dropdown, which city is picked, and whether every row is valid (canSubmit).
 */
data class AddressAddScreenState(
    val selectedCityIndex: Int,
    val addresses: ArrayList<AddressStateModel> = arrayListOf(),
    val cities: List<CitiesAPIModel> = emptyList(),
    val isDropdownExpanded: Boolean = false,
    val uiState: UiState = UiState.OK,
    val canSubmit: Boolean = false,
)

/*
 * State for VIN entry: starts loading, with empty input, placeholders shown, a 17-character limit
 * and checking disabled; detailedProviders has no default.
 */
package car.vin.input

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.car.vin.ui.velroRixSection.model.DetailedProviders

data class VinInputScreenState(
    val uiState: UiState = UiState.Loading,
    val currentVinInput: String = "",
    val displayPlaceHolders: Boolean = true,
    val maxVinChars: Int = 17,
    val detailedProviders: DetailedProviders,
    val checkVinButtonEnabled: Boolean = false
)

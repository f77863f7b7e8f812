/*
 * Screen state pairing the load status with the list of input fields.
 */
package receiverinfo

import ge.tnet.superapp.core.ui.models.UiState

data class ReceiverInfoScreenStateModel(
    val uiState: UiState = UiState.Loading,
    val inputs: List<ReceiverInfoInputStateModel> = listOf(),
)

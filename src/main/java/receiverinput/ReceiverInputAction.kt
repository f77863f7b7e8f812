package receiverinput

import app.ui.action2.Action
import ge.tnet.superapp.core.ui.models.UiState
import receiverinfo.ReceiverInfoInputStateModel

sealed class ReceiverInputAction(id: String? = null) : Action(id.orEmpty()) {
    data class OpenInputBottomSheet(
        val inputModel: ReceiverInfoInputStateModel
    ) : ReceiverInputAction("OpenInputBottomSheet")

    data class UpdateUIState(
        val uiState: UiState,
        val errorMessage: String? = null
    ) : ReceiverInputAction("UpdateUIState")

    /**
     * The id is ReceiverInfoInputUpdated, not the class name, so match on that string.
     */
    data class UpdateValues(
        val inputs: List<ReceiverInfoInputStateModel>
    ) : ReceiverInputAction("ReceiverInfoInputUpdated")
}

/*
 * Defines receiver-input actions as a sealed hierarchy, and each subtype passes a fixed id. A null
 * id becomes an empty string through orEmpty before it reaches the base Action.
 */
package receiverinput

import app.ui.action2.Action
import ge.tnet.superapp.core.ui.models.UiState
import receiverinfo.ReceiverInfoInputStateModel

sealed class ReceiverInputAction(id: String? = null) : Action(id.orEmpty()) {
    data class OpenInputBottomSheet(
        val inputModel: ReceiverInfoInputStateModel
    ) : ReceiverInputAction("OpenInputBottomSheet")

    /**
     * errorMessage defaults to null when only the UI state changes.
     */
    data class UpdateUIState(
        val uiState: UiState,
        val errorMessage: String? = null
    ) : ReceiverInputAction("UpdateUIState")

    /**
     * The id, ReceiverInfoInputUpdated, differs from the class name, so any code that matches
     * actions by id must use that string.
     */
    data class UpdateValues(
        val inputs: List<ReceiverInfoInputStateModel>
    ) : ReceiverInputAction("ReceiverInfoInputUpdated")

    /** One receiver field's new value, keyed by its payload type's name. */
    data class ReceiverInputApplied(
        val key: String,
        val value: String
    ) : ReceiverInputAction("ReceiverInputApplied")
}

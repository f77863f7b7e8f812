/*
 * Backs a bottom sheet that lists receiver input fields, keeping them in a state flow seeded from
 * saved navigation arguments. Opening a field converts it to a single-input model and navigates to
 * that field's own sheet. Value and UI-state actions replace parts of the state, and any other
 * action goes back to the caller unhandled.
 */
package ge.tnet.superapp.features.checkout.receiverInfo.vm

import app.navigation.encodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import androidx.lifecycle.SavedStateHandle
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import receiverinfo.ReceiverInfoInputStateModel
import receiverinfo.ReceiverInfoScreenStateModel
import receiverinput.ReceiverInputAction
import gson.bundle.GsonBundle
import singleinput.DataType
import singleinput.SingleInputStateModel

class ReceiverInfoBottomSheetViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
) : SuperViewModel(actionDispatcher) {

    /**
     * Starts in the OK UI state with the list stored under the inputs key. If that argument is
     * absent, construction throws, so the sheet must be opened with it.
     */
    val state = MutableStateFlow(
        ReceiverInfoScreenStateModel(
            uiState = UiState.OK,
            inputs = savedStateHandle.get<ArrayList<ReceiverInfoInputStateModel>>("inputs")
                ?: throw NullPointerException("parcel value not found")
        )
    )

    /**
     * Handled actions return null, and every other action is returned as it came.
     */
    override fun onAction(action: Action): Action? {
        when (action) {
            is ReceiverInputAction.OpenInputBottomSheet -> {
                val input = action.inputModel
                // Unknown or missing input types fall back to plain text
                val dataType = when (input.dataType) {
                    "phone_number" -> DataType.PHONE_NUMBER
                    "text" -> DataType.TEXT
                    "personal_number" -> DataType.PERSONAL_NUMBER
                    "email" -> DataType.EMAIL
                    else -> DataType.TEXT
                }
                // Arguments are positional, so their order must follow the SingleInputStateModel
                // constructor.
                val singleInputStateModel = SingleInputStateModel(
                    input.id,
                    input.value,
                    input.title,
                    input.enabled,
                    input.fieldType,
                    dataType,
                    input.required,
                    input.validationType,
                    input.maxCharCount,
                )
                // The model is serialized to JSON and URL-encoded so its quotes and reserved
                // characters survive as one route argument named input, the same key
                // SingleInputBottomSheetViewModel reads.
                val destination =
                    "SingleInputBottomSheet?input=${GsonBundle.gson.toJson(singleInputStateModel).encodeUrlArgument()}"
                actionDispatcher.dispatch(NavigateAction(destination = destination))
            }

            is ReceiverInputAction.UpdateValues -> {
                // Replacing the inputs also resets the UI state to OK.
                state.update { it.copy(uiState = UiState.OK, inputs = action.inputs) }
            }

            is ReceiverInputAction.UpdateUIState -> {
                state.update { it.copy(uiState = action.uiState) }
            }

            else -> return action
        }

        return null
    }
}

/*
 * Backs a bottom sheet that edits one input, holding a SingleInputStateModel taken from the saved
 * input argument. Only SetInputValue is handled, and other actions are returned unchanged.
 */
package ge.tnet.superapp.features.checkout.single.input.vm

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import androidx.lifecycle.SavedStateHandle
import ge.tnet.superapp.core.product.SuperViewModel
import inputevents.SingleInputEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import singleinput.SingleInputStateModel

class SingleInputBottomSheetViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
) : SuperViewModel(actionDispatcher) {

    /**
     * Construction throws if no input argument was saved, so the sheet needs it.
     */
    val state = MutableStateFlow<SingleInputStateModel>(
        savedStateHandle.get<SingleInputStateModel>("input")
            ?: throw NullPointerException("parcel value not found"),
    )

    override fun onAction(action: Action): Action? {
        when (action) {
            is SingleInputEvent.SetInputValue -> {
                // Each new value is stored and also sets canProceed to true.
                state.update {
                    it.copy(
                        value = action.value,
                        canProceed = true,
                    )
                }
            }
            else -> return action
        }

        return null
    }

}

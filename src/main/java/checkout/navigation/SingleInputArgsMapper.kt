/*
 * Builds the first receiver-info sheet state: uiState is always UiState.OK, and the inputs list
 * from the args is passed on as it is.
 */
package checkout.navigation

import receiver.info.ReceiverInfoBottomSheetArgs
import receiverinfo.ReceiverInfoScreenStateModel
import ge.tnet.superapp.core.ui.models.UiState

internal object SingleInputArgsMapper : Function1<ReceiverInfoBottomSheetArgs, ReceiverInfoScreenStateModel> {
    override fun invoke(p1: ReceiverInfoBottomSheetArgs): ReceiverInfoScreenStateModel {
        return ReceiverInfoScreenStateModel(uiState = UiState.OK, inputs = p1.inputs)
    }
}

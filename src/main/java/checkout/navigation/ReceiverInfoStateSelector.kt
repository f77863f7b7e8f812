/*
 * Gives the container ReceiverInfoBottomSheetViewModel.state, widened to Any?, for the
 * receiver-info sheet.
 */
package checkout.navigation

import ge.tnet.superapp.features.checkout.receiverInfo.vm.ReceiverInfoBottomSheetViewModel

internal object ReceiverInfoStateSelector : Function1<ReceiverInfoBottomSheetViewModel, Any?> {
    override fun invoke(p1: ReceiverInfoBottomSheetViewModel): Any? {
        return p1.state
    }
}

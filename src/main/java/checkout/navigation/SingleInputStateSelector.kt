/*
 * Gives the container SingleInputBottomSheetViewModel.state, widened to Any?, for the single-input
 * sheet.
 */
package checkout.navigation

import ge.tnet.superapp.features.checkout.single.input.vm.SingleInputBottomSheetViewModel

internal object SingleInputStateSelector : Function1<SingleInputBottomSheetViewModel, Any?> {
    override fun invoke(p1: SingleInputBottomSheetViewModel): Any? {
        return p1.state
    }
}

/*
 * Unwraps SingleInputBottomSheetArgs to its input, which becomes the sheet state as it is.
 */
package checkout.navigation

import bottomsheet.SingleInputBottomSheetArgs
import singleinput.SingleInputStateModel

internal object ReceiverInfoArgsExtractor : Function1<SingleInputBottomSheetArgs, SingleInputStateModel> {
    override fun invoke(p1: SingleInputBottomSheetArgs): SingleInputStateModel {
        return p1.input
    }
}

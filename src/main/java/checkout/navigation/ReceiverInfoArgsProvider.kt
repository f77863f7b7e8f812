package checkout.navigation

import bottomsheet.SingleInputBottomSheetArgs
import h7.h_2
import singleinput.SingleInputStateModel

internal class ReceiverInfoArgsProvider(private val backStackEntry: h_2) : Function0<SingleInputBottomSheetArgs>{
    override fun invoke(): SingleInputBottomSheetArgs {
        // A null from a() and a missing "input" parcelable throw the same NullPointerException.
        // The key here is singular.
        return backStackEntry.a()?.let {
            SingleInputBottomSheetArgs(it.getParcelable<SingleInputStateModel>("input")
                ?: throw NullPointerException("parcel value not found"))
        } ?: throw NullPointerException("parcel value not found")
    }
}

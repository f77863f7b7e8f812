/*
 * Reads the parcelable SingleInputStateModel under "input" on each call; a missing arguments
 * bundle and a missing value both throw NullPointerException with the same message, so the message
 * cannot tell them apart.
 */
package checkout.navigation

import bottomsheet.SingleInputBottomSheetArgs
import androidx.navigation.NavBackStackEntry
import singleinput.SingleInputStateModel

internal class ReceiverInfoArgsProvider(private val backStackEntry: NavBackStackEntry) : Function0<SingleInputBottomSheetArgs>{
    override fun invoke(): SingleInputBottomSheetArgs {
        return backStackEntry.arguments?.let {
            SingleInputBottomSheetArgs(it.getParcelable<SingleInputStateModel>("input")
                ?: throw NullPointerException("parcel value not found"))
        } ?: throw NullPointerException("parcel value not found")
    }
}

/*
 * Reads the parcelable list under "inputs" on each call and wraps it in
 * ReceiverInfoBottomSheetArgs; a missing bundle or a missing list throws NullPointerException.
 */
package checkout.navigation

import androidx.navigation.NavBackStackEntry
import receiver.info.ReceiverInfoBottomSheetArgs

internal class SingleInputArgsProvider(private val backStackEntry: NavBackStackEntry) : Function0<ReceiverInfoBottomSheetArgs>{
    override fun invoke(): ReceiverInfoBottomSheetArgs {
        return backStackEntry.arguments?.let {
            ReceiverInfoBottomSheetArgs(it.getParcelableArrayList("inputs")
                ?: throw NullPointerException("parcel value not found"))
        } ?: throw NullPointerException("parcel value not found")
    }
}

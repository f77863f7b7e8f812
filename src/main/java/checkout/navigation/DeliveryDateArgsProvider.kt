/*
 * Builds DeliveryDatePickerArgs from the back-stack entry on each call; DeliveryDateSheetContent
 * hands a new instance to BottomSheetScreenContainer. Title and subtitle are URL-decoded and fall
 * back to an empty string when missing, but missing deliveryDateItems throws NullPointerException,
 * also when the entry has no arguments at all.
 */
package checkout.navigation

import app.navigation.decodeUrlArgument
import deliverydate.DeliveryDatePickerArgs
import androidx.navigation.NavBackStackEntry

internal class DeliveryDateArgsProvider(private val backStackEntry: NavBackStackEntry) : Function0<DeliveryDatePickerArgs>{
    override fun invoke(): DeliveryDatePickerArgs {
        return DeliveryDatePickerArgs(
            title = backStackEntry.arguments?.getString("title")?.let { it.decodeUrlArgument() } ?: "",
            subtitle = backStackEntry.arguments?.getString("subtitle")?.let { it.decodeUrlArgument() } ?: "",
            deliveryDateItems = backStackEntry.arguments?.getParcelableArrayList("deliveryDateItems")
                ?: throw NullPointerException("parcel value not found")
        )
    }
}

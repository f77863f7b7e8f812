package checkout.navigation

import deliverydate.DeliveryDatePickerArgs
import h7.h_2

internal class DeliveryDateArgsProvider(private val backStackEntry: h_2) : Function0<DeliveryDatePickerArgs>{
    override fun invoke(): DeliveryDatePickerArgs {
        // a() is called once per field. A missing title or subtitle becomes an empty string, but
        // missing deliveryDateItems throws NullPointerException.
        return DeliveryDatePickerArgs(
            title = backStackEntry.a()?.getString("title")?.let { androidx.appcompat.widget.p_2.w(it) } ?: "",
            subtitle = backStackEntry.a()?.getString("subtitle")?.let { androidx.appcompat.widget.p_2.w(it) } ?: "",
            deliveryDateItems = backStackEntry.a()?.getParcelableArrayList("deliveryDateItems")
                ?: throw NullPointerException("parcel value not found")
        )
    }
}

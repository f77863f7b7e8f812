package deliverydate

import android.os.Bundle
import car.vin.delivery.DeliveryDatePickerItemModel
import h7.l0_2
import gson.bundle.GsonBundle

object DeliveryDateItemsArgs {
    val deliveryDateItemsNavType =
        object :
            l0_2<ArrayList<DeliveryDatePickerItemModel>>(false) {
            override fun b() = "deliveryDateItems"
            // Decodes the string form of the list with GsonBundle, typed by DeliveryDateItemsType.
            override fun c(value: String): ArrayList<DeliveryDatePickerItemModel> {
                return GsonBundle.fromJson(
                    value,
                    DeliveryDateItemsType().b
                )
            }

            override fun e(
                bundle: Bundle,
                key: String,
                value: ArrayList<DeliveryDatePickerItemModel>
            ) = bundle.putParcelableArrayList(key, value)

            override fun a(
                key: String,
                bundle: Bundle
            ): ArrayList<DeliveryDatePickerItemModel> {
                // Throws when the key is absent, since the result is non-null.
                return bundle.getParcelableArrayList(key)!!
            }

        }
}

/*
 * Defines a non-nullable Navigation argument type for a list of delivery date picker items: string
 * values are parsed from JSON with Gson, and bundles store the list as parcelables.
 */
package deliverydate

import android.os.Bundle
import car.vin.delivery.DeliveryDatePickerItemModel
import androidx.navigation.NavType
import gson.bundle.GsonBundle

object DeliveryDateItemsArgs {
    val deliveryDateItemsNavType =
        object :
            NavType<ArrayList<DeliveryDatePickerItemModel>>(false) {
            override val name: String get() = "deliveryDateItems"
            override fun parseValue(value: String): ArrayList<DeliveryDatePickerItemModel> {
                // The TypeToken subclass supplies the full generic list type, so Gson builds
                // DeliveryDatePickerItemModel elements instead of generic maps.
                return GsonBundle.gson.fromJson(
                    value,
                    DeliveryDateItemsType().type
                )
            }

            override fun put(
                bundle: Bundle,
                key: String,
                value: ArrayList<DeliveryDatePickerItemModel>
            ) = bundle.putParcelableArrayList(key, value)

            override fun get(bundle: Bundle, key: String): ArrayList<DeliveryDatePickerItemModel> {
                // Throws if the key is missing, which matches the non-nullable declaration.
                return bundle.getParcelableArrayList(key)!!
            }

        }
}

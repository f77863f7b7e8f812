/*
 * Bundles a title, a subtitle and a list of delivery date items into one value.
 */
package deliverydate

import car.vin.delivery.DeliveryDatePickerItemModel

data class DeliveryDatePickerArgs(
    val title: String,
    val subtitle: String,
    val deliveryDateItems: ArrayList<DeliveryDatePickerItemModel>
)

/*
 * Parcelable delivery date picker state, whose defaults give empty texts, no items and proceeding
 * disabled.
 */
package car.vin.delivery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryDatePickerStateModel(
    val title: String = "",
    val subtitle: String = "",
    val deliveryDatePickerItems: List<DeliveryDatePickerItemModel> = emptyList(),
    val canProceed: Boolean = false,
) : Parcelable

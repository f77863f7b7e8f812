/*
 * Parcelable delivery date picker row, holding display texts and whether the row is selected.
 */
package car.vin.delivery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryDatePickerItemModel(
    val title: String,
    val description: String,
    val isSelected: Boolean,
) : Parcelable

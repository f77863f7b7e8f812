/*
 * Holds the current filter selection (chosen properties, mini groups to display, an optional price
 * range and a count) and flattens it into a Parcel and back. Both lists are written as size then
 * elements, and the Parcel constructor consumes them in that same order before the price range and
 * count.
 */
package ge.tnet.superapp.features.filter.common.model

import android.os.Parcel
import android.os.Parcelable

data class FilterStateModel(
    val selectedProperties: List<SelectedProperty> = emptyList(),
    val filterGroupsToDisplay: ArrayList<MiniFilterGroup> = ArrayList(),
    val priceRange: PriceRange? = null,
    val selectedPropertyCount: Int = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<SelectedProperty>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(SelectedProperty.CREATOR.createFromParcel(parcel))
            }
        },
        arrayListOf<MiniFilterGroup>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(MiniFilterGroup.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let { PriceRange.CREATOR.createFromParcel(parcel) },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(selectedProperties.size)
        selectedProperties.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(filterGroupsToDisplay.size)
        filterGroupsToDisplay.forEach { it.writeToParcel(parcel, flags) }
        // The flag must come before the PriceRange data, so the reader knows whether to consume it
        // before reading selectedPropertyCount.
        parcel.writeInt(if (priceRange == null) 0 else 1)
        if (priceRange != null) {
            priceRange.writeToParcel(parcel, flags)
        }
        parcel.writeInt(selectedPropertyCount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FilterStateModel> {
        override fun createFromParcel(parcel: Parcel) = FilterStateModel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<FilterStateModel?>(size)
    }
}

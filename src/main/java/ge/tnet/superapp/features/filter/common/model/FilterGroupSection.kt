/*
 * Carries one filter section (its title, refresh flag, item kind, items and nested groups) across
 * Android Parcel boundaries. The Parcel constructor reads values in exactly the order
 * writeToParcel writes them, so the two must change together. Each list is sent as a count
 * followed by its elements, and the enum is sent by its constant name.
 */
package ge.tnet.superapp.features.filter.common.model

import android.os.Parcel
import android.os.Parcelable

data class FilterGroupSection(
    val id: String,
    val title: String,
    val shouldRefresh: Boolean,
    val itemsType: FiltersItemType,
    val items: List<FiltersItem>,
    val details: List<FilterGroup>,
    val selectionCount: Int = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        FiltersItemType.valueOf(parcel.readString()!!),
        mutableListOf<FiltersItem>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(FiltersItem.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<FilterGroup>().apply {
            val size = parcel.readInt()
            repeat(size) {
                @Suppress("UNCHECKED_CAST")
                add((FilterGroup::class.java.getField("CREATOR").get(null) as Parcelable.Creator<FilterGroup>).createFromParcel(parcel))
            }
        },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeInt(if (shouldRefresh) 1 else 0)
        parcel.writeString(itemsType.name)
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(details.size)
        details.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(selectionCount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FilterGroupSection> {
        override fun createFromParcel(parcel: Parcel) = FilterGroupSection(parcel)
        override fun newArray(size: Int) = arrayOfNulls<FilterGroupSection?>(size)
    }
}

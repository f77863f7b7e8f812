/*
 * Wraps a whole filter response, a has-filters flag plus its sections, for Parcel transport. Each
 * section is written and read by FilterGroupSection's own parcel code, so the section layout is
 * defined there.
 */
package ge.tnet.superapp.features.filter.common.model

import android.os.Parcel
import android.os.Parcelable

data class FiltersData(
    val hasFilters: Boolean,
    val items: List<FilterGroupSection>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        mutableListOf<FilterGroupSection>().apply {
            // An empty list writes a size of 0 and is restored as an empty list, not null.
            val size = parcel.readInt()
            repeat(size) {
                add(FilterGroupSection.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (hasFilters) 1 else 0)
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FiltersData> {
        override fun createFromParcel(parcel: Parcel) = FiltersData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<FiltersData?>(size)
    }
}

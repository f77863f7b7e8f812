/*
 * Carries a filter group's id, title and item type across Android parcels by writing three strings
 * and reading them back in the same order.
 */
package ge.tnet.superapp.features.filter.common.model

import android.os.Parcel
import android.os.Parcelable

data class MiniFilterGroup(
    val id: String,
    val title: String,
    val itemType: FiltersItemType
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        // The enum is stored by constant name, so createFromParcel restores it with valueOf, which
        // throws if the string matches no constant.
        out.writeString(itemType.name)
    }

    class Creator : Parcelable.Creator<MiniFilterGroup> {
        override fun createFromParcel(parcel: Parcel) = MiniFilterGroup(
            parcel.readString()!!,
            parcel.readString()!!,
            FiltersItemType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<MiniFilterGroup?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MiniFilterGroup> = Creator()
    }
}

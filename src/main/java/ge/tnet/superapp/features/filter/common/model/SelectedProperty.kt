/*
 * Records one chosen property: its id, title, owning group id and an optional detail group title,
 * parcelled as four strings in declaration order.
 */
package ge.tnet.superapp.features.filter.common.model

import android.os.Parcel
import android.os.Parcelable

data class SelectedProperty(
    val id: String,
    val title: String,
    val groupId: String,
    val detailGroupTitle: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(groupId)
        out.writeString(detailGroupTitle)
    }

    class Creator : Parcelable.Creator<SelectedProperty> {
        /**
         * All four fields are strings, so reads taken out of writeToParcel's order would swap
         * values silently instead of failing.
         */
        override fun createFromParcel(parcel: Parcel) = SelectedProperty(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<SelectedProperty?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedProperty> = Creator()
    }
}

/*
 * Represents one selectable dashboard filter and parcels its four fields in declaration order;
 * createFromParcel must read them back in that same order.
 */
package ge.tnet.superapp.core.navigation.models.dashboard

import android.os.Parcel
import android.os.Parcelable

data class DashboardFilter(
    val id: String,
    val title: String,
    val type: DashboardFilterType,
    val checked: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DashboardFilter> {
        override fun createFromParcel(parcel: Parcel): DashboardFilter {
            // The type is read as an enum name because DashboardFilterType is a plain enum and is
            // not itself parcelable.
            return DashboardFilter(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                type = DashboardFilterType.valueOf(parcel.readString()!!),
                checked = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DashboardFilter?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(type.name)
        // The boolean is stored as an int, 1 for checked and 0 otherwise; on reading, any nonzero
        // value counts as checked.
        parcel.writeInt(if (checked) 1 else 0)
    }
}

/*
 * Passes passenger counts, a disability flag and a route through a Parcel. `writeToParcel` and
 * `createFromParcel` must keep the same field order. Each nullable count is written as a 0/1
 * presence flag plus its value, so null stays distinct from zero.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import app.mvi.ArgsMarker

data class RailwayPassengersArgs(
    val totalQuantity: Int? = null,
    val adultQuantity: Int? = null,
    val teenagerQuantity: Int? = null,
    val isDisabledPassenger: Boolean = false,
    val route: String = ""
) : ArgsMarker, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // A count of 0 writes 1, 0 and reads back as 0. A null count writes only 0 and reads back
        // as null.
        if (totalQuantity != null) {
            writeInt(1)
            writeInt(totalQuantity)
        } else {
            writeInt(0)
        }
        if (adultQuantity != null) {
            writeInt(1)
            writeInt(adultQuantity)
        } else {
            writeInt(0)
        }
        if (teenagerQuantity != null) {
            writeInt(1)
            writeInt(teenagerQuantity)
        } else {
            writeInt(0)
        }
        // The Boolean is stored as 1 or 0 and restored as true for any nonzero value.
        writeInt(if (isDisabledPassenger) 1 else 0)
        writeString(route)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RailwayPassengersArgs> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // The reads follow the write order: three flagged counts, then the Boolean, then
                // the non-null `route` asserted with `!!`.
                RailwayPassengersArgs(
                    totalQuantity = if (readInt() == 0) null else readInt(),
                    adultQuantity = if (readInt() == 0) null else readInt(),
                    teenagerQuantity = if (readInt() == 0) null else readInt(),
                    isDisabledPassenger = readInt() != 0,
                    route = readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<RailwayPassengersArgs>(size)
        }
    }
}

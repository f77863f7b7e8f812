/*
 * Passes a station-picker's arguments through a Parcel: an optional selected station id, a
 * direction flag and a route. The write and read sides must keep the same field order.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import app.mvi.ArgsMarker

data class RailwayStationsArgs(
    val selectedStation: Int? = null,
    val isDeparture: Boolean = true,
    val route: String = ""
) : ArgsMarker, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // A null station writes just 0. A station id 12 writes 1, then 12.
        if (selectedStation != null) {
            writeInt(1)
            writeInt(selectedStation)
        } else {
            writeInt(0)
        }
        writeInt(if (isDeparture) 1 else 0)
        writeString(route)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RailwayStationsArgs> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // The flag is read first, and the id is read only when the flag is nonzero.
                RailwayStationsArgs(
                    selectedStation = if (readInt() == 0) null else readInt(),
                    isDeparture = readInt() != 0,
                    route = readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<RailwayStationsArgs>(size)
        }
    }
}

/*
 * Passes calendar-screen arguments between screens by writing each field into a Parcel and reading
 * it back in `CREATOR`. A Parcel stores no field names, so `writeToParcel` and `createFromParcel`
 * must handle the fields in the same order. Nullable Int fields are sent as a 0/1 presence flag,
 * followed by the value only when one is present.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import app.mvi.ArgsMarker

data class RailwayCalendarArgs(
    val isDeparture: Boolean = true,
    val startDate: String? = null,
    val returnDate: String? = null,
    val fromStation: Int,
    val toStation: Int,
    val passengersQuantity: Int? = null,
    val route: String = ""
) : ArgsMarker, Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(if (isDeparture) 1 else 0)
        writeString(startDate)
        writeString(returnDate)
        writeInt(fromStation)
        writeInt(toStation)
        // The flag lets the reader tell null apart from any real number: null writes a single 0,
        // while 3 writes 1 and then 3.
        if (passengersQuantity != null) {
            writeInt(1)
            writeInt(passengersQuantity)
        } else {
            writeInt(0)
        }
        // `route` is never null, so the reader can assert it back with `!!`.
        writeString(route)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RailwayCalendarArgs> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // Named arguments are evaluated top to bottom, so this order must match
                // `writeToParcel` exactly.
                RailwayCalendarArgs(
                    isDeparture = readInt() != 0,
                    startDate = readString(),
                    returnDate = readString(),
                    fromStation = readInt(),
                    toStation = readInt(),
                    passengersQuantity = if (readInt() == 0) null else readInt(),
                    route = readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<RailwayCalendarArgs>(size)
        }
    }
}

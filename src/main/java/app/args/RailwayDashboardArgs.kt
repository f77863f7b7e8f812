/*
 * Passes the dashboard screen's arguments through a Parcel: two Booleans, six optional Ints and
 * two optional date strings. `writeToParcel` sets the byte layout, and `createFromParcel` must
 * read it back in the same order. Each nullable Int becomes a 0/1 presence flag, followed by its
 * value only when it is set.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import app.mvi.ArgsMarker

data class RailwayDashboardArgs(
    val showBackButton: Boolean = true,
    val fromDeeplink: Boolean = false,
    val arrival: Int? = null,
    val departure: Int? = null,
    val departureDate: String? = null,
    val arrivalDate: String? = null,
    val disability: Int? = null,
    val passengerAmount: Int? = null,
    val adultAmount: Int? = null,
    val teenagerAmount: Int? = null
) : ArgsMarker, Parcelable {
    override fun describeContents() = 0

    /**
     * Booleans are written as ints (1 for true, 0 for false), and the reader treats any nonzero
     * value as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(if (showBackButton) 1 else 0)
        writeInt(if (fromDeeplink) 1 else 0)
        // Example: `arrival` null and `departure` 5 write 0, 1, 5. Reading back takes one int for
        // `arrival`, then two for `departure`.
        if (arrival != null) {
            writeInt(1)
            writeInt(arrival)
        } else {
            writeInt(0)
        }
        if (departure != null) {
            writeInt(1)
            writeInt(departure)
        } else {
            writeInt(0)
        }
        // `writeString` accepts null, and `readString` gives null back, so the dates need no flag.
        writeString(departureDate)
        writeString(arrivalDate)
        if (disability != null) {
            writeInt(1)
            writeInt(disability)
        } else {
            writeInt(0)
        }
        if (passengerAmount != null) {
            writeInt(1)
            writeInt(passengerAmount)
        } else {
            writeInt(0)
        }
        if (adultAmount != null) {
            writeInt(1)
            writeInt(adultAmount)
        } else {
            writeInt(0)
        }
        if (teenagerAmount != null) {
            writeInt(1)
            writeInt(teenagerAmount)
        } else {
            writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RailwayDashboardArgs> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // Each `if (readInt() == 0) null else readInt()` consumes the flag first and reads
                // the value only when the flag is nonzero. Reordering these lines shifts every
                // later field.
                RailwayDashboardArgs(
                    showBackButton = readInt() != 0,
                    fromDeeplink = readInt() != 0,
                    arrival = if (readInt() == 0) null else readInt(),
                    departure = if (readInt() == 0) null else readInt(),
                    departureDate = readString(),
                    arrivalDate = readString(),
                    disability = if (readInt() == 0) null else readInt(),
                    passengerAmount = if (readInt() == 0) null else readInt(),
                    adultAmount = if (readInt() == 0) null else readInt(),
                    teenagerAmount = if (readInt() == 0) null else readInt(),
                )
            }

            // Supplies typed arrays of nulls when the framework unparcels arrays of these args.
            override fun newArray(size: Int) = arrayOfNulls<RailwayDashboardArgs>(size)
        }
    }
}

/*
 * Passes seat-selection arguments through a Parcel as six strings in a fixed order.
 * `createFromParcel` reads the strings back in that same order. The departure strings, `paymentId`
 * and `url` must be present, while the arrival title and description may be null.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import app.mvi.ArgsMarker

data class RailwaySeatSelectionArgs(
    val paymentId: String,
    val url: String,
    val departureTitle: String,
    val departureDescription: String,
    val arrivalTitle: String?,
    val arrivalDescription: String?
) : ArgsMarker, Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(paymentId)
        writeString(url)
        writeString(departureTitle)
        writeString(departureDescription)
        // Null arrival strings are written as-is, because `writeString` and `readString` carry
        // null themselves.
        writeString(arrivalTitle)
        writeString(arrivalDescription)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RailwaySeatSelectionArgs> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // The first four reads use `!!`, so a null in any of those slots throws instead of
                // creating the object.
                RailwaySeatSelectionArgs(
                    paymentId = readString()!!,
                    url = readString()!!,
                    departureTitle = readString()!!,
                    departureDescription = readString()!!,
                    arrivalTitle = readString(),
                    arrivalDescription = readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<RailwaySeatSelectionArgs>(size)
        }
    }
}

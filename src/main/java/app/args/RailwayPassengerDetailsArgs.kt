/*
 * Passes a payment id and a timeout timestamp between screens through a Parcel. Both fields are
 * written and read in the same order.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import app.mvi.ArgsMarker

data class RailwayPassengerDetailsArgs(
    val paymentId: String,
    val timeoutTimeStamp: Long
) : ArgsMarker, Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(paymentId)
        writeLong(timeoutTimeStamp)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RailwayPassengerDetailsArgs> {
            // `paymentId` is declared non-null, so a null read here fails with `!!` rather than
            // building the object.
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                RailwayPassengerDetailsArgs(
                    paymentId = readString()!!,
                    timeoutTimeStamp = readLong()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<RailwayPassengerDetailsArgs>(size)
        }
    }
}

/*
 * Pairs an integer with a message and carries both through an Android Parcel, writing the int
 * first and the string second, an order the Parcel constructor reads back in.
 */
package ge.tnet.superapp.features.wowchy.common.model.toBeExtracted

import android.os.Parcel
import android.os.Parcelable

data class IntConfiguration(
    val value: Int,
    val message: String,
) : Parcelable {
    /**
     * A null string in the parcel fails here on the !! with a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<IntConfiguration> {
                override fun createFromParcel(parcel: Parcel) = IntConfiguration(parcel)

                override fun newArray(size: Int) = Array<IntConfiguration?>(size) { null }
            }
    }
}

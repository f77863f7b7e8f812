/*
 * Wraps a single string name so it can travel through a Parcel as one string, written by
 * writeToParcel and read back by the Parcel constructor.
 */
package ge.tnet.superapp.features.wowchy.common.model.toBeExtracted

import android.os.Parcel
import android.os.Parcelable

data class TriggerValue(val name: String) : Parcelable {
    /**
     * A null string read here throws a NullPointerException.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<TriggerValue> {
                override fun createFromParcel(parcel: Parcel) = TriggerValue(parcel)

                override fun newArray(size: Int) = Array<TriggerValue?>(size) { null }
            }
    }
}

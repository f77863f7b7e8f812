/*
 * Lists the trigger keys, of which there is one, and parcels each by its constant name.
 */
package ge.tnet.superapp.features.wowchy.common.model.toBeExtracted

import android.os.Parcel
import android.os.Parcelable

enum class TriggerKey: Parcelable {
    ANALYTICS_EVENT;

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TriggerKey> {
            // A name with no matching constant makes valueOf throw IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<TriggerKey>(size)
        }
    }
}

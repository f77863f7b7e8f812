/*
 * Lists the kinds of trigger action and parcels each constant as its name string.
 */
package ge.tnet.superapp.features.wowchy.common.model.toBeExtracted

import android.os.Parcel
import android.os.Parcelable

enum class TriggerAction : Parcelable {
    CHANGE,
    CLICK;

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TriggerAction> {
            // valueOf throws IllegalArgumentException for a name matching no constant, and the !!
            // throws on a null string.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<TriggerAction>(size)
        }
    }
}

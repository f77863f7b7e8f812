/*
 * Names the validation kinds that a Validation subclass reports through its type property,
 * parcelled as the constant name.
 */
package ge.tnet.superapp.features.wowchy.common.model.toBeExtracted

import android.os.Parcel
import android.os.Parcelable

enum class ValidationType : Parcelable {
    FILE_RULES,
    REQUIRED,
    REQUIRED_WITHOUT;

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ValidationType> {
            // An unknown or null name throws here instead of yielding a default.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ValidationType>(size)
        }
    }
}

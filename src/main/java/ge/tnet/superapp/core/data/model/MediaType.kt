/*
 * Makes each media kind Parcelable by writing its constant name as a string; CREATOR reads the
 * name back with valueOf.
 */
package ge.tnet.superapp.core.data.model

import android.os.Parcel
import android.os.Parcelable

enum class MediaType : Parcelable {
    VIDEO,
    IMAGE,
    ;

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)

    class Creator : Parcelable.Creator<MediaType> {
        // A null string or an unknown name throws here instead of producing a value.
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<MediaType?>(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}

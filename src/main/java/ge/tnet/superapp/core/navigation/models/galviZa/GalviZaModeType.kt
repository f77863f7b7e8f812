/*
 * Tells a view mode from a select mode and parcels the choice as its name string, which is read
 * back with valueOf.
 */
package ge.tnet.superapp.core.navigation.models.galviZa

import android.os.Parcel
import android.os.Parcelable

enum class GalviZaModeType: Parcelable {
    VIEW,
    SELECT;

    companion object CREATOR : Parcelable.Creator<GalviZaModeType> {
        /**
         * Throws on a null string or on any name other than VIEW or SELECT.
         */
        override fun createFromParcel(parcel: Parcel): GalviZaModeType = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<GalviZaModeType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}

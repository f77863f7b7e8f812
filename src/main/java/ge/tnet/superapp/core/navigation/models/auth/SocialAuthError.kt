/*
 * Holds three social sign-in error values, one of them NONE, and parcels each as its name string
 * read back through valueOf.
 */
package ge.tnet.superapp.core.navigation.models.auth

import android.os.Parcel
import android.os.Parcelable

enum class SocialAuthError : Parcelable{
    MISSING_EMAIL,
    OTHER,
    NONE;

    companion object CREATOR : Parcelable.Creator<SocialAuthError> {
        /**
         * A null string or an unknown name makes this throw rather than fall back to OTHER or
         * NONE.
         */
        override fun createFromParcel(parcel: Parcel): SocialAuthError = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<SocialAuthError?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}

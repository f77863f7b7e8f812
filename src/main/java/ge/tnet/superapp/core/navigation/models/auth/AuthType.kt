/*
 * Lists three sign-in kinds and parcels each as its name string, so reordering the constants does
 * not change what is written.
 */
package ge.tnet.superapp.core.navigation.models.auth

import android.os.Parcel
import android.os.Parcelable

enum class AuthType: Parcelable {
    USER,
    FACEBOOK,
    GOOGLE;

    companion object CREATOR : Parcelable.Creator<AuthType> {
        override fun createFromParcel(parcel: Parcel): AuthType = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<AuthType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}

/*
 * Makes the single checkout launch point parcelable by writing the constant's name as a string and
 * rebuilding the constant from that name.
 */
package ge.tnet.superapp.core.navigation.models.addresses

import android.os.Parcel
import android.os.Parcelable

enum class AddressesLaunchPointType : Parcelable {
    CHECKOUT;

    companion object CREATOR : Parcelable.Creator<AddressesLaunchPointType> {
        /**
         * Throws if the string read is null or matches no constant name.
         */
        override fun createFromParcel(parcel: Parcel): AddressesLaunchPointType = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<AddressesLaunchPointType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}

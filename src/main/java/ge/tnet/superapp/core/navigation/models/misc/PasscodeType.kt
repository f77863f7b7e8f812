/*
 * Makes the passcode mode enum parcelable by writing the constant's name as a string and restoring
 * it by name. Constants can therefore be reordered freely, but renaming one breaks parcels already
 * written.
 */
package ge.tnet.superapp.core.navigation.models.misc

import android.os.Parcel
import android.os.Parcelable

/**
 * Enum class for Passcode to determine which mode will be used
 */
enum class PasscodeType : Parcelable {
    AUTH,
    CREATE,
    CREATE_FOR_PERMISSIONS,
    CREATE_FOR_PERMISSIONS_FINGERPRINT,
    CREATE_FOR_FINGERPRINT,
    CHECK,
    ;

    class Creator : Parcelable.Creator<PasscodeType> {
        override fun createFromParcel(parcel: Parcel): PasscodeType {
            // valueOf throws IllegalArgumentException for a name not among the six constants. !!
            // throws if a null string was read.
            return PasscodeType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PasscodeType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PasscodeType> = Creator()
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }
}

/*
 * Makes the dialog kind enum parcelable by writing the constant's name as a string and reading it
 * back by name, so the chosen kind survives being passed through a Parcel.
 */
package ge.tnet.superapp.core.navigation.models.dialog

import android.os.Parcel
import android.os.Parcelable

/**
 * Enum class for Info Dialog to determine which dialog will be used
 */
enum class InfoDialogType : Parcelable {
    INFO,
    INFO_PRIMARY,
    ERROR,
    ;

    class Creator : Parcelable.Creator<InfoDialogType> {
        override fun createFromParcel(parcel: Parcel): InfoDialogType {
            // Lookup is by name, so renaming a constant breaks parcels written with the old name.
            // valueOf throws IllegalArgumentException on an unknown name, and !! throws if a null
            // string was read.
            return InfoDialogType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InfoDialogType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoDialogType> = Creator()
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }
}

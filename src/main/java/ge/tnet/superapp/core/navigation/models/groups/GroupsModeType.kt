/*
 * Makes the groups UI mode enum parcelable by writing the constant's name as a string and
 * restoring it by name. Constants can therefore be reordered without breaking parcels, but not
 * renamed.
 */
package ge.tnet.superapp.core.navigation.models.groups

import android.os.Parcel
import android.os.Parcelable

/**
 * Enum class for Groups related UI to determine which mode will be used
 */
enum class GroupsModeType : Parcelable {
    EDIT,
    EDIT_FROM_SEARCH,
    CREATE,
    CREATE_WITH_TEMPLATE,
    ;

    class Creator : Parcelable.Creator<GroupsModeType> {
        override fun createFromParcel(parcel: Parcel): GroupsModeType {
            // valueOf throws IllegalArgumentException for a name not among the four constants,
            // such as one written before a rename. !! throws if the string read was null.
            return GroupsModeType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GroupsModeType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupsModeType> = Creator()
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }
}

/*
 * Filter kinds passed between Android components as Parcelables, each written as its constant
 * name, so reading needs a matching constant.
 */
package ge.tnet.superapp.core.navigation.models.filter

import android.os.Parcel
import android.os.Parcelable

enum class FilterType : Parcelable {
    DEFAULT,
    CINEMA_MOVIES_LISTING,
    CINEMA_MOVIES_DETAILS,
    ;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<FilterType> {
        override fun createFromParcel(parcel: Parcel): FilterType {
            // valueOf throws for a name with no matching constant, for example after a rename, and
            // a null string fails at !!.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FilterType?> {
            return arrayOfNulls(size)
        }
    }
}

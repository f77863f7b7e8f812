/*
 * Names the places from which the permissions content can be launched. It writes one to a Parcel
 * as its constant name so that PermissionsContentModel can nest it.
 */
package ge.tnet.superapp.core.navigation.models.permissions

import android.os.Parcel
import android.os.Parcelable

enum class PermissionsLaunchPoint: Parcelable {
    DEFAULT,
    PETROL_ANALYTICS,
    TECH_INSPECT,
    CURRENCY_ANALYTICS,
    RAILWAY_SUBSCRIPTION,
    RAILWAY_CALENDAR;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<PermissionsLaunchPoint> {
        /**
         * A null string makes the !! throw, and an unknown name makes valueOf throw
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): PermissionsLaunchPoint {
            return PermissionsLaunchPoint.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PermissionsLaunchPoint?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PermissionsLaunchPoint> = Creator()
    }
}

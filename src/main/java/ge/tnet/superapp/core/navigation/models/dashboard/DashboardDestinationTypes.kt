/*
 * Names the dashboard destinations, from the dashboard itself to gas trends, currency and railway,
 * and parcels each as its name string.
 */
package ge.tnet.superapp.core.navigation.models.dashboard

import android.os.Parcel
import android.os.Parcelable

enum class DashboardDestinationTypes : Parcelable {
    DASHBOARD,
    PRODUCT_CATEGORIES,
    GAS_TRENDS,
    PUBLIC_SERVICES,
    CURRENCY,
    RAILWAY;

    companion object CREATOR : Parcelable.Creator<DashboardDestinationTypes> {
        /**
         * Reading throws when the stored string is null or no longer matches a constant.
         */
        override fun createFromParcel(parcel: Parcel): DashboardDestinationTypes =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<DashboardDestinationTypes?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}

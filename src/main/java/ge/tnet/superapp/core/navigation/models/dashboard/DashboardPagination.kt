/*
 * Carries a single pagination flag and parcels it as one int, which DashboardAdditionalInfo writes
 * right after its filters.
 */
package ge.tnet.superapp.core.navigation.models.dashboard

import android.os.Parcel
import android.os.Parcelable

data class DashboardPagination(
    val hasPaginationBullets: Boolean
    ) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DashboardPagination> {
        override fun createFromParcel(parcel: Parcel): DashboardPagination {
            return DashboardPagination(
                hasPaginationBullets = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DashboardPagination?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 for true and 0 for false; the reader treats any nonzero int as true.
        parcel.writeInt(if (hasPaginationBullets) 1 else 0)
    }
}

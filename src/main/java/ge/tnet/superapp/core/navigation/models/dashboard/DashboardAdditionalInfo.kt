/*
 * Bundles dashboard filters, a pagination setting and a vendor list into one parcelable.
 * writeToParcel and createFromParcel must agree on a fixed layout: filter count, each filter,
 * pagination, vendor count, then each vendor name. The nested types are written by calling their
 * own writeToParcel rather than writeParcelable, so no class information is stored and reading
 * depends only on this order.
 */
package ge.tnet.superapp.core.navigation.models.dashboard

import android.os.Parcel
import android.os.Parcelable

import ge.tnet.superapp.core.api.model.Vendors

data class DashboardAdditionalInfo(val filters: List<DashboardFilter>,
                                   val pagination: DashboardPagination,
                                   val vendors: List<Vendors>): Parcelable {
    companion object CREATOR : Parcelable.Creator<DashboardAdditionalInfo> {
        override fun createFromParcel(parcel: Parcel): DashboardAdditionalInfo {
            // This count comes from writeToParcel; for example, 2 means two DashboardFilter
            // records follow before the pagination int.
            val filtersSize = parcel.readInt()
            val filters = mutableListOf<DashboardFilter>()
            for (i in 0 until filtersSize) {
                filters.add(DashboardFilter.createFromParcel(parcel))
            }
            val pagination = DashboardPagination.createFromParcel(parcel)
            val vendorsSize = parcel.readInt()
            val vendors = mutableListOf<Vendors>()
            for (i in 0 until vendorsSize) {
                // Vendors are restored by name, so a null string or a name this build does not
                // know throws.
                vendors.add(Vendors.valueOf(parcel.readString()!!))
            }
            return DashboardAdditionalInfo(filters, pagination, vendors)
        }

        override fun newArray(size: Int): Array<DashboardAdditionalInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(filters.size)
        for (filter in filters) {
            filter.writeToParcel(parcel, flags)
        }
        pagination.writeToParcel(parcel, flags)
        parcel.writeInt(vendors.size)
        for (vendor in vendors) {
            parcel.writeString(vendor.name)
        }
    }
}

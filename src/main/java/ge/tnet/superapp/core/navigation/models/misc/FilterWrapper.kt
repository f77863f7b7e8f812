/*
 * Wraps a list of dashboard filters so the whole list travels as one Parcelable. writeToParcel
 * writes the count and then each filter inline. createFromParcel reads the count and then that
 * many filters through DashboardFilter.CREATOR.
 */
package ge.tnet.superapp.core.navigation.models.misc

import android.os.Parcel
import android.os.Parcelable
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardFilter

data class FilterWrapper(val filters: List<DashboardFilter> = listOf()) : Parcelable {
    class Creator : Parcelable.Creator<FilterWrapper> {
        override fun createFromParcel(parcel: Parcel): FilterWrapper {
            // The count must be read before the items, and a count of 0 gives an empty list.
            // Filters carry no prefix, so DashboardFilter's write and read must consume the same
            // bytes.
            val size = parcel.readInt()
            return FilterWrapper(
                ArrayList<DashboardFilter>(size).apply {
                    for (i in 0 until size) {
                        add(DashboardFilter.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<FilterWrapper?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterWrapper> = Creator()
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(filters.size)
        filters.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}

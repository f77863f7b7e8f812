/*
 * Holds the order-history filter state: four optional selected filters, plus lists of statuses and
 * categories. It also lets that state travel through Android Parcels. writeToParcel writes a 0/1
 * presence flag before each optional filter and a size prefix before each list, and the Parcel
 * constructor reads them back in exactly that order, so the two must always change together.
 * Nested filters and items write and read themselves through their own writeToParcel and CREATOR.
 */
package ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.model

import android.os.Parcel
import android.os.Parcelable

data class OrderHistoryFilters(
    val selectedStatusFilter: OrderHistoryFilterModel.StatusFilter? = null,
    val priceRangeFilter: OrderHistoryFilterModel.PriceRangeFilter? = null,
    val dateRangeFilter: OrderHistoryFilterModel.PurchaseDateFilter? = null,
    val selectedCategoriesFilter: OrderHistoryFilterModel.CategoriesFilter? = null,

    val statuses: List<OrderHistoryItemStatus> = emptyList(),
    val categories: List<OrderHistoryItemCategory> = emptyList(),
) : Parcelable {
    /**
     * Named arguments are evaluated in the order written here, which is the wire order. A flag of
     * 0 gives null, and any other value makes the nested CREATOR read that filter from the current
     * position.
     */
    constructor(parcel: Parcel) : this(
        selectedStatusFilter = if (parcel.readInt() == 0)
            null else OrderHistoryFilterModel.StatusFilter.CREATOR.createFromParcel(parcel),
        priceRangeFilter = if (parcel.readInt() == 0)
            null else OrderHistoryFilterModel.PriceRangeFilter.CREATOR.createFromParcel(parcel),
        dateRangeFilter = if (parcel.readInt() == 0)
            null else OrderHistoryFilterModel.PurchaseDateFilter.CREATOR.createFromParcel(parcel),
        selectedCategoriesFilter = if (parcel.readInt() == 0)
            null else OrderHistoryFilterModel.CategoriesFilter.CREATOR.createFromParcel(parcel),
        statuses = mutableListOf<OrderHistoryItemStatus>().apply {
            // Count prefix written by writeToParcel; for example 2 means two status records
            // follow, and 0 leaves the list empty.
            val count = parcel.readInt()
            for (i in 0 until count) {
                add(OrderHistoryItemStatus.CREATOR.createFromParcel(parcel))
            }
        },
        categories = mutableListOf<OrderHistoryItemCategory>().apply {
            val count = parcel.readInt()
            for (i in 0 until count) {
                add(OrderHistoryItemCategory.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null filter is written as a lone 0 with no payload, which the constructor turns back
        // into null.
        if (selectedStatusFilter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectedStatusFilter.writeToParcel(parcel, flags)
        }

        if (priceRangeFilter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            priceRangeFilter.writeToParcel(parcel, flags)
        }

        if (dateRangeFilter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dateRangeFilter.writeToParcel(parcel, flags)
        }

        if (selectedCategoriesFilter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectedCategoriesFilter.writeToParcel(parcel, flags)
        }

        // The size goes before the elements so the reader knows how many records to consume before
        // the categories begin.
        parcel.writeInt(statuses.size)
        statuses.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(categories.size)
        categories.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so Android's unparceling can find it by that name.
     */
    companion object CREATOR : Parcelable.Creator<OrderHistoryFilters> {
        override fun createFromParcel(parcel: Parcel): OrderHistoryFilters = OrderHistoryFilters(parcel)
        override fun newArray(size: Int): Array<OrderHistoryFilters?> = arrayOfNulls(size)
    }
}

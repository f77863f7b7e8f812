/*
 * Holds four kinds of order-history filter (purchase dates, price bounds, statuses, categories)
 * under one sealed interface, so a `when` over a filter must cover every kind. Each kind is an
 * Android Parcelable with a hand-written `writeToParcel` and a companion `CREATOR` that must read
 * fields back in the same order they were written. Dates travel as Serializable values, prices as
 * strings and the selections as string lists.
 */
package ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

sealed interface OrderHistoryFilterModel {
    data class PurchaseDateFilter(
        val minDate: Date? = null,
        val maxDate: Date? = null,
    ) : OrderHistoryFilterModel, Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // `createFromParcel` reads minDate first and maxDate second, so changing the order on
            // either side swaps the two bounds.
            parcel.writeSerializable(minDate)
            parcel.writeSerializable(maxDate)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<PurchaseDateFilter> {
            override fun createFromParcel(parcel: Parcel): PurchaseDateFilter =
                PurchaseDateFilter(
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?
                )

            override fun newArray(size: Int): Array<PurchaseDateFilter?> =
                arrayOfNulls(size)
        }
    }

    data class PriceRangeFilter(
        val minPrice: String? = null,
        val maxPrice: String? = null,
    ) : OrderHistoryFilterModel, Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // `writeString` accepts null and `readString` returns it, so an unset bound stays
            // unset after the round trip.
            parcel.writeString(minPrice)
            parcel.writeString(maxPrice)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<PriceRangeFilter> {
            override fun createFromParcel(parcel: Parcel): PriceRangeFilter =
                PriceRangeFilter(
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<PriceRangeFilter?> =
                arrayOfNulls(size)
        }
    }

    data class StatusFilter(
        val selectedStatuses: List<String>? = null,
    ) : OrderHistoryFilterModel, Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A null list is written as a marker that `createStringArrayList` reads back as null,
            // so a null selection survives the round trip.
            parcel.writeStringList(selectedStatuses)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<StatusFilter> {
            override fun createFromParcel(parcel: Parcel): StatusFilter =
                StatusFilter(
                    parcel.createStringArrayList()
                )

            override fun newArray(size: Int): Array<StatusFilter?> =
                arrayOfNulls(size)
        }
    }

    data class CategoriesFilter(
        val selectedCategories: List<String>,
    ) : OrderHistoryFilterModel, Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(selectedCategories)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<CategoriesFilter> {
            override fun createFromParcel(parcel: Parcel): CategoriesFilter =
                CategoriesFilter(
                    parcel.createStringArrayList()!!
                )

            override fun newArray(size: Int): Array<CategoriesFilter?> =
                arrayOfNulls(size)
        }
    }
}

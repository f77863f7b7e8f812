/*
 * A status with a title, an id and an optional dot colour, parceled as three strings in
 * declaration order.
 */
package ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.model

import android.os.Parcel
import android.os.Parcelable

data class OrderHistoryItemStatus(
    val title: String,
    val id: String,
    val dotColor: String? = null
) : Parcelable {
    /**
     * Arguments map by position to title, id and dotColor. Only dotColor may come back null; the
     * first two fail on null through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(id)
        // writeString accepts null, so a missing dotColor is read back as null.
        parcel.writeString(dotColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderHistoryItemStatus> {
        override fun createFromParcel(parcel: Parcel): OrderHistoryItemStatus {
            return OrderHistoryItemStatus(parcel)
        }

        override fun newArray(size: Int): Array<OrderHistoryItemStatus?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * A category with a display title and an id, parceled as two strings in that order.
 */
package ge.tnet.superapp.feature.activity.presentation.purchaseAndPayment.filter.model

import android.os.Parcel
import android.os.Parcelable

data class OrderHistoryItemCategory(
    val title: String,
    val id: String
) : Parcelable {

    /**
     * Reads title and then id in the order writeToParcel wrote them. The !! throws if a null
     * string sits at either position.
     */
    constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        id = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderHistoryItemCategory> {
        override fun createFromParcel(parcel: Parcel) = OrderHistoryItemCategory(parcel)
        override fun newArray(size: Int) = arrayOfNulls<OrderHistoryItemCategory>(size)
    }
}

package ge.tnet.superapp.features.wowchy.common.model.orderDetails

import android.os.Parcel
import android.os.Parcelable

/**
 * Used by [FormItemState]. Holds a [dataKey] along with the dataKeys in [enables] and [disables].
 * @param dataKey the ID or unique identifier of the item.
 * @param enables list of dataKeys which will be enabled
 * @param disables list of dataKeys which will be disabled
 */
data class Change(
    val dataKey: String,
    val enables: List<String>,
    val disables: List<String>,
): Parcelable {
    /**
     * Write order must match createFromParcel exactly: dataKey, enables, disables.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(dataKey)
        out.writeStringList(enables)
        out.writeStringList(disables)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Change> {
        /**
         * Each !! throws if the parcel holds null where a value is expected.
         */
        override fun createFromParcel(parcel: Parcel): Change = Change(
            dataKey = parcel.readString()!!,
            enables = parcel.createStringArrayList()!!,
            disables = parcel.createStringArrayList()!!,
        )

        override fun newArray(size: Int): Array<Change?> = arrayOfNulls(size)
    }
}

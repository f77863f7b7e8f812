/*
 * Holds an optional lower and upper price as strings and copies them through a parcel, lower bound
 * first.
 */
package ge.tnet.superapp.features.filter.common.model

import android.os.Parcel
import android.os.Parcelable

data class PriceRange(
    val priceFrom: String?,
    val priceTo: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(priceFrom)
        out.writeString(priceTo)
    }

    class Creator : Parcelable.Creator<PriceRange> {
        /**
         * There are no non-null assertions here: a null bound written by writeString reads back as
         * null, so either end of the range may be absent.
         */
        override fun createFromParcel(parcel: Parcel) = PriceRange(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<PriceRange?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceRange> = Creator()
    }
}

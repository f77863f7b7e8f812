/*
 * Tags a payments item as a category, company or service. Moshi maps the lowercase JSON strings
 * given by @Json, and a Parcel carries the constant name.
 */
package ge.tnet.superapp.core.navigation.models.payments

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

enum class PaymentsItemType: Parcelable {
    @Json(name = "category") CATEGORY,
    @Json(name = "company") COMPANY,
    @Json(name = "service") SERVICE;

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The parcel holds "SERVICE", not "service", and valueOf in Creator matches that exact case.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<PaymentsItemType> {
        override fun createFromParcel(parcel: Parcel): PaymentsItemType {
            return PaymentsItemType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaymentsItemType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentsItemType> = Creator()
    }
}

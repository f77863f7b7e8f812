/*
 * Holds a debt flag, a display text and a debt string. A generated Moshi adapter reads them from
 * the JSON keys is_debt, display_text and debt, and they travel between screens as a Parcel.
 */
package ge.tnet.superapp.core.navigation.models.payments

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DebtModel(
    @Json(name = "is_debt") val isDebt: Boolean,
    @Json(name = "display_text") val displayText: String,
    val debt: String,
): Parcelable {

    /**
     * Writes an int, then two strings; createFromParcel reads them back in this exact order, so
     * both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isDebt) 1 else 0)
        parcel.writeString(displayText)
        parcel.writeString(debt)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<DebtModel> {
        override fun createFromParcel(parcel: Parcel) = DebtModel(
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<DebtModel?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DebtModel> = Creator()
    }
}

/*
 * Pairs a product_id with a list of ChooseOptionModel entries, read from JSON and passed through
 * Android Parcels. The parcel layout is product_id, then the option count, then each option's int
 * and string written inline, and the Creator reads back in exactly that order.
 */
package ge.tnet.superapp.features.payment.models.payment.choose.option

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentChooseOptionsModel(
    val product_id: String,

    val options: List<ChooseOptionModel>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(product_id)
        // The count goes ahead of the items so the Creator knows how many to read. With two
        // options the layout is string, 2, int, string, int, string.
        dest.writeInt(options.size)

        for (i in options) {
            i.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<PaymentChooseOptionsModel> {
        override fun createFromParcel(parcel: Parcel): PaymentChooseOptionsModel {
            val product_id = parcel.readString()!!
            val size = parcel.readInt()
            val options: MutableList<ChooseOptionModel> = ArrayList(size)
            // Reads exactly size options from the parcel, so a size of 0 yields an empty list.
            repeat(size) {
                options.add(ChooseOptionModel.CREATOR.createFromParcel(parcel))
            }
            return PaymentChooseOptionsModel(product_id, options)
        }

        override fun newArray(size: Int): Array<PaymentChooseOptionsModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentChooseOptionsModel> = Creator()
    }
}

/*
 * Wraps the chosen payment options so they can be passed through a Bundle as a navigation
 * argument. writeToParcel writes the element count and then each element as a Parcelable. CREATOR
 * reads them back in that same order, so both sides must change together or the read will
 * misalign.
 */
package app.payment.summary

import android.os.Parcel
import android.os.Parcelable
import ge.tnet.superapp.features.payment.models.payment.choose.option.PaymentChooseOptionsModel

data class PaymentSummaryOptionsPayload(
    val chooseOptions: List<PaymentChooseOptionsModel>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so that createFromParcel knows how many elements to read. For
        // example, two options are written as 2 followed by two parcelables.
        dest.writeInt(chooseOptions.size)
        chooseOptions.forEach { dest.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentSummaryOptionsPayload> =
            object : Parcelable.Creator<PaymentSummaryOptionsPayload> {
                override fun createFromParcel(source: Parcel): PaymentSummaryOptionsPayload {
                    val size = source.readInt()
                    val list = ArrayList<PaymentChooseOptionsModel?>(size)
                    repeat(size) {
                        // Each element class is resolved with this class's class loader.
                        list.add(
                            source.readParcelable(
                                PaymentSummaryOptionsPayload::class.java.classLoader,
                            ),
                        )
                    }
                    // Elements are taken as read, without a null check.
                    @Suppress("UNCHECKED_CAST")
                    return PaymentSummaryOptionsPayload(list as List<PaymentChooseOptionsModel>)
                }

                override fun newArray(size: Int): Array<PaymentSummaryOptionsPayload?> =
                    arrayOfNulls(size)
            }
    }
}

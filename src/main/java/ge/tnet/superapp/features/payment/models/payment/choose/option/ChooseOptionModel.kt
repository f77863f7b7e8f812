/*
 * Holds a quantity and id pair that is read from JSON and can be carried through Android Parcels.
 * writeToParcel and Creator must agree on the field order: the int comes first, then the string.
 */
package ge.tnet.superapp.features.payment.models.payment.choose.option

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChooseOptionModel(
    val quantity: Int,

    val id: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(quantity)
        dest.writeString(id)
    }

    class Creator : Parcelable.Creator<ChooseOptionModel> {
        override fun createFromParcel(parcel: Parcel): ChooseOptionModel {
            val quantity = parcel.readInt()
            // A null string in the parcel makes the non-null assertion throw.
            val id = parcel.readString()!!
            return ChooseOptionModel(quantity, id)
        }

        override fun newArray(size: Int): Array<ChooseOptionModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Android finds the parcel creator through this static field, and PaymentChooseOptionsModel's
     * Creator calls it directly for each option.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChooseOptionModel> = Creator()
    }
}

/*
 * Names the modes for opening a merchants screen. A Parcel carries the mode as its constant name,
 * which Creator turns back into the constant with valueOf.
 */
package ge.tnet.superapp.core.navigation.models.payments

import android.os.Parcel
import android.os.Parcelable

enum class MerchantsModeType: Parcelable {
    VIEW, CREATE, CREATE_FROM_TEMPLATES_AND_GROUPS, CREATE_FROM_TEMPLATE_LIST, CREATE_FROM_GROUP;

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Renaming a constant breaks reading a parcel that still holds the old name, because valueOf
     * throws IllegalArgumentException for it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<MerchantsModeType> {
        override fun createFromParcel(parcel: Parcel): MerchantsModeType {
            return MerchantsModeType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MerchantsModeType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantsModeType> = Creator()
    }
}

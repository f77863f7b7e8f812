/*
 * A platform choice row carried across Parcel boundaries by hand: writeToParcel and
 * createFromParcel must keep the same field order, with the enum stored by name and each Boolean
 * as 1 or 0.
 */
package ge.tnet.superapp.features.auth.models

import android.os.Parcel
import android.os.Parcelable
import ge.tnet.superapp.features.auth.api.models.common.AccountPlatformEnumAPIModel

data class AccountPlatform(
	val platform: AccountPlatformEnumAPIModel,
	val disabled: Boolean,
	val title: String,
	val selected: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(platform.name)
        parcel.writeInt(if (disabled) 1 else 0)
        parcel.writeString(title)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountPlatform> {
        override fun createFromParcel(parcel: Parcel): AccountPlatform {
            // Reads back in write order; an unknown platform name makes valueOf throw, and a null
            // string fails the !! check.
            return AccountPlatform(
                platform = AccountPlatformEnumAPIModel.valueOf(parcel.readString()!!),
                disabled = parcel.readInt() != 0,
                title = parcel.readString()!!,
                selected = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AccountPlatform?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries an account's platform name, email, hash and user id as a JSON model that can also be
 * passed through an Android Parcel.
 */
package ge.tnet.superapp.features.auth.api.models.common

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountAPIModel(
    val platform_name: String,
    val email: String,
    val hash: String,
    val user_id: Int
) : Parcelable {

    /**
     * Fields are written in a fixed order, and createFromParcel must read them back in exactly
     * this order or values land in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(platform_name)
        parcel.writeString(email)
        parcel.writeString(hash)
        parcel.writeInt(user_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AccountAPIModel> {
        override fun createFromParcel(parcel: Parcel): AccountAPIModel {
            return AccountAPIModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AccountAPIModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountAPIModel> = Creator()
    }
}

/*
 * Holds a user profile that is read from JSON by a generated Moshi adapter and passed between
 * Android components as a Parcelable. writeToParcel writes the six fields in declaration order,
 * and Creator.createFromParcel reads them back in exactly that order, so the two must always
 * change together. CREATOR exposes the creator as a static field on the class.
 */
package ge.tnet.superapp.features.auth.api.models.common

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfoResponseAPIModel(
    val gender_id: Int?,
    val birth_date: String?,
    val phone_numbers: List<String>,
    val first_name: String?,
    val phone_number_verified: Boolean,
    val email: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the nullable gender id follows
        if (gender_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gender_id)
        }
        parcel.writeString(birth_date)
        parcel.writeStringList(phone_numbers)
        parcel.writeString(first_name)
        // The boolean is stored as an int, and on reading any nonzero value becomes true.
        parcel.writeInt(if (phone_number_verified) 1 else 0)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserInfoResponseAPIModel> {
        override fun createFromParcel(parcel: Parcel): UserInfoResponseAPIModel {
            // Arguments are read positionally in write order; the `!!` throws if the phone list
            // comes back null, which the non-null property should prevent on the writing side.
            return UserInfoResponseAPIModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserInfoResponseAPIModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfoResponseAPIModel> = Creator()
    }
}

/*
 * Lists the four group kinds. Moshi maps them from the lowercase JSON strings set by @Json, and a
 * Parcel carries them as the constant name.
 */
package ge.tnet.superapp.core.navigation.models.payments

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class GroupsType: Parcelable {
    @Json(name = "group") GROUP,
    @Json(name = "template") TEMPLATE,
    @Json(name = "category") CATEGORY,
    @Json(name = "company") COMPANY;

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the Kotlin name such as "GROUP", not the JSON value "group", because Creator reads it
     * back with valueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<GroupsType> {
        override fun createFromParcel(parcel: Parcel): GroupsType {
            return GroupsType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GroupsType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupsType> = Creator()
    }
}

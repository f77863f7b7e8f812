/*
 * Names three kinds of search result, mapped from the JSON strings groups, templates and
 * companies, and passes them between Android components as Parcelables.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.search

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SearchItemAPIType : Parcelable {

    @Json(name = "groups")
    GROUPS,

    @Json(name = "templates")
    TEMPLATES,

    @Json(name = "companies")
    COMPANIES;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This writes the constant's Kotlin name, not its JSON name, and createFromParcel reads it
        // back with valueOf.
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<SearchItemAPIType> {
        override fun createFromParcel(parcel: Parcel): SearchItemAPIType {
            // The !! throws on a null string, and valueOf throws on any name that is not a
            // constant.
            return SearchItemAPIType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SearchItemAPIType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchItemAPIType> = Creator()
    }
}

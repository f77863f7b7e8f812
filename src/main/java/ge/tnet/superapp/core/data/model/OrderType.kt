/*
 * Order kind read from JSON as file or link, and parcelable for passing between components.
 */
package ge.tnet.superapp.core.data.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = false)
enum class OrderType :
    Parcelable {
    @Json(name = "file")
    FILE,
    @Json(name = "link")
    LINK
}

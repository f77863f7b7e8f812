/*
 * Holds the fields of a profile object. @Json maps snake_case keys to camelCase properties, and
 * only uuid, firstName and phoneNumber are non-null.
 */
package ge.tnet.superapp.features.auth.api.models.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeResponse(
    val uuid: String,
    @Json(name = "first_name") val firstName: String,
    @Json(name = "last_name") val lastName: String?,
    @Json(name = "phone_number") val phoneNumber: String,
    @Json(name = "gender_id") val genderId: Int?,
    @Json(name = "birth_date") val birthDate: String?,
    @Json(name = "profile_image") val profileImage: String?
)

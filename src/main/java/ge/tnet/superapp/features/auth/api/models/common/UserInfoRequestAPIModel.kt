/*
 * Carries user details for a request; JSON must have every field except sms_code, which may be
 * null or omitted.
 */
package ge.tnet.superapp.features.auth.api.models.common

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfoRequestAPIModel(
    val phone_number : String,
    val sms_code: String?,
    val gender_id: Int,
    val birth_date: String,
    val first_name: String
)

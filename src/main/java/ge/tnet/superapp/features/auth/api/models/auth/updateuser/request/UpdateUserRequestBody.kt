/*
 * Holds the five fields sent to update a user; only sms_code may be null.
 */
package ge.tnet.superapp.features.auth.api.models.auth.updateuser.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserRequestBody(
    val phone_number: String,
    val sms_code: String?,
    val gender_id: Int,
    val birth_date: String,
    val first_name: String,
)

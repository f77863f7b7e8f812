/*
 * One passenger entry: name, personal and phone numbers, plus flags for saving as a template and
 * teen status.
 */
package ge.tnet.superapp.features.railway.api.model.passengerDetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateTemplateAPIModel(
    @Json(name = "first_name") val firstName: String,
    @Json(name = "last_name") val lastName: String,
    @Json(name = "personal_number") val personalNumber: String,
    @Json(name = "phone_number") val phoneNumber: String,
    @Json(name = "save_as_template") val saveAsTemplate: Boolean,
    @Json(name = "is_teen") val isTeen: Boolean
)

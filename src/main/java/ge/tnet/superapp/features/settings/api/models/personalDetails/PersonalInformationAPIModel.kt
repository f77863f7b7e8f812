/*
 * Profile data read from the API: uuid, first_name, email and phone_number can never be null,
 * while the other five fields may be.
 */
package ge.tnet.superapp.features.settings.api.models.personalDetails

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalInformationAPIModel(
    val uuid: String,
    val first_name: String,
    val last_name: String?,
    val personal_number: String?,
    val email: String,
    val phone_number: String,
    val gender_id: Int?,
    val birth_date: String?,
    val profile_image: String?
)

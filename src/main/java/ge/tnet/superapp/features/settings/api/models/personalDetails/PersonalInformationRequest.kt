/*
 * Request payload in which every field is optional and defaults to null, so callers set only what
 * they send, such as sms_code or profile_image_id.
 */
package ge.tnet.superapp.features.settings.api.models.personalDetails

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalInformationRequest(
    val first_name: String? = null,
    val last_name: String? = null,
    val personal_number: String? = null,
    val email: String? = null,
    val phone_number: String? = null,
    val sms_code: String? = null,
    val gender_id: Int? = null,
    val birth_date: String? = null,
    val profile_image_id: String? = null
)

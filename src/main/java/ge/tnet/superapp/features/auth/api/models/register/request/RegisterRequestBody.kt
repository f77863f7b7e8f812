/*
 * Holds the registration form fields sent to the server, each mapped to a snake_case JSON key, for
 * example firstName to first_name and genderId to gender_id, and none of them nullable.
 */
package ge.tnet.superapp.features.auth.api.models.register.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterRequestBody(
    @Json(name = "email") val email: String,
    @Json(name = "first_name") val firstName: String,
    @Json(name = "password") val password: String,
    @Json(name = "password_confirmation") val passwordConfirmation: String,
    @Json(name = "gender_id") val genderId: Int,
    @Json(name = "birth_date") val birthDate: String,
    @Json(name = "phone_number") val phoneNumber: String,
    @Json(name = "sms_code") val smsCode: String,
    @Json(name = "rules") val rules: Boolean,
    @Json(name = "privacy_policy") val privacyPolicy: Boolean
)

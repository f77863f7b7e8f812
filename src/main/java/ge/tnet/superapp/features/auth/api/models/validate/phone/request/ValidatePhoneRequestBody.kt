/*
 * Holds one non-null phone_number string, and Moshi generates its JSON adapter.
 */
package ge.tnet.superapp.features.auth.api.models.validate.phone.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidatePhoneRequestBody(
    val phone_number: String
)

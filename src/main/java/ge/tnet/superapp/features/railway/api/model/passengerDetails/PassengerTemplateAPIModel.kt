/*
 * Holds one stored passenger template as read from JSON. The Json annotations map first_name,
 * last_name, personal_number and phone_number to camelCase properties, while id keeps its name.
 */
package ge.tnet.superapp.features.railway.api.model.passengerDetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PassengerTemplateAPIModel(
    val id: String,

    @Json(name = "first_name")
    val firstName: String,

    @Json(name = "last_name")
    val lastName: String,

    @Json(name = "personal_number")
    val personalNumber: String,

    @Json(name = "phone_number")
    val phoneNumber: String,
)

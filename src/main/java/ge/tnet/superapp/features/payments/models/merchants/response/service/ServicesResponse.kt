/*
 * Holds a service's id and title, both required strings read from the id and title JSON keys.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServicesResponse(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String
)

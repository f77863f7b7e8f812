package ge.tnet.superapp.features.payments.models.merchants.response.service

import moshi.Json
import moshi.JsonClass

/**
 * Both fields are required. An absent or null id or title makes parsing fail.
 */
@JsonClass(generateAdapter = true)
data class ServicesResponse(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String
)

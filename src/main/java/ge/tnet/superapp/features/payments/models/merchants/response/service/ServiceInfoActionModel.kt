package ge.tnet.superapp.features.payments.models.merchants.response.service

import oj.Json
import oj.JsonClass

/**
 * next is required. Absent or null never defaults to false.
 */
@JsonClass(generateAdapter = true)
data class ServiceInfoActionModel(
    @Json(name = "next")
    val next: Boolean
)

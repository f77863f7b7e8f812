/*
 * Wraps one required JSON boolean, next, that must be present and non-null.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceInfoActionModel(
    @Json(name = "next")
    val next: Boolean
)

/*
 * Carries optional minimum and maximum amounts from JSON as nullable doubles; either bound may be
 * absent or null.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoRestrictionModel(
    @Json(name = "min_amount")
    val min_amount: Double?,
    @Json(name = "max_amount")
    val max_amount: Double?
)

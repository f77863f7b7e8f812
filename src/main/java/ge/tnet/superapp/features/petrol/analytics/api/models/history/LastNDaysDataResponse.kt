/*
 * Holds two JSON numbers, litreage and amount, for one summary period.
 */
package ge.tnet.superapp.features.petrol.analytics.api.models.history

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LastNDaysDataResponse(
    val litreage: Double,
    val amount: Double,
)

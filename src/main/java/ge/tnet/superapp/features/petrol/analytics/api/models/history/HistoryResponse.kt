/*
 * Bundles four LastNDaysDataResponse summaries, keyed last_7_days, last_30_days, last_3_months and
 * all, with the list of history items; every field is required.
 */
package ge.tnet.superapp.features.petrol.analytics.api.models.history

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistoryResponse(
    @Json(name = "last_7_days") val lastSevenDays: LastNDaysDataResponse,
    @Json(name = "last_30_days") val lastThirtyDays: LastNDaysDataResponse,
    @Json(name = "last_3_months") val lastThreeMonths: LastNDaysDataResponse,
    @Json(name = "all") val everyDayData: LastNDaysDataResponse,
    val history: List<HistoryItemResponse>,
)

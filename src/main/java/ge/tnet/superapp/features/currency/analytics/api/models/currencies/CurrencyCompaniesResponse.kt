/*
 * Pairs an update-time string, read from the key updated_at, with a list of
 * DashboardCompanyAPIModel items; both are required.
 */
package ge.tnet.superapp.features.currency.analytics.api.models.currencies

import ge.tnet.superapp.features.currency.analytics.api.models.compare.DashboardCompanyAPIModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrencyCompaniesResponse(
    @Json(name = "updated_at")
    val updatedAt: String,
    val items: List<DashboardCompanyAPIModel>
)

package ge.tnet.superapp.features.petrol.analytics.api.models.analytics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The banner may be null or absent; the date and trends are required.
 */
@JsonClass(generateAdapter = true)
data class PetrolAnalyticsAPIModel(
    @Json(name = "last_update_date")
    val lastUpdateDate: String,
    val banner: PetrolBannerAPIModel?,
    val trends: List<PetrolAnalyticsTrendsAPIModel>,
)

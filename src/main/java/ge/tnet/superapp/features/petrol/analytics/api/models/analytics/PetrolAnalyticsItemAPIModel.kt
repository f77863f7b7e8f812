/*
 * One fuel price entry, tied to a provider and a fuel type. The snake_case keys are renamed, and
 * self_service falls back to its null default.
 */
package ge.tnet.superapp.features.petrol.analytics.api.models.analytics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PetrolAnalyticsItemAPIModel(
    val id: String,
    val provider: ProviderAPIModel,
    @Json(name = "fuel_type")
    val fuelType: FuelTypeAPIModel,
    val icon: String,
    val name: String,
    val value: Double,
    @Json(name = "is_lowest_price")
    val isBestPrice: Boolean,
    @Json(name = "self_service")
    val selfService: SelfServiceAPIModel? = null,
    val badge: PetrolBadgeAPIModel?
)

/*
 * Describes one filter section. title is the only field that may be null or absent, and items
 * holds its entries.
 */
package ge.tnet.superapp.features.filter.api.models.filters

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FiltersSectionAPIModel(
    val id: String,
    @Json(name = "should_refresh") val shouldRefresh: Boolean,
    val title: String?,
    val items: List<FiltersSectionItemAPIModel>,
)

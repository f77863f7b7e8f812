/*
 * Holds one entry of a filter section: items_type picks a FiltersSectionAPIType, and items carries
 * the nested ItemAPIModel list.
 */
package ge.tnet.superapp.features.filter.api.models.filters

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FiltersSectionItemAPIModel(
    val id: String,
    val title: String,
    @Json(name = "items_type") val itemsType: FiltersSectionAPIType,
    val items: List<ItemAPIModel>,
)

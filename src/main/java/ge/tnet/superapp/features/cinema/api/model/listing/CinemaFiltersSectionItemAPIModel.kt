/*
 * Holds one filter group: items_type maps to itemsType, and configuration is the only field that
 * may be null or absent.
 */
package ge.tnet.superapp.features.cinema.api.model.listing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CinemaFiltersSectionItemAPIModel(
    val id: String,
    val title: String,
    @Json(name = "items_type")
    val itemsType: CinemaFiltersSectionAPIType,
    val hidden: Boolean,
    val items: List<FilterItemAPIModel>,
    val configuration: FiltersConfigurationModel?,
)

/*
 * Holds the display type read from "items_type" and the list of entries read from "items".
 */
package ge.tnet.superapp.features.filter.api.models.filterDetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterDetailsAPIModel(
    @Json(name = "items_type")
    val itemsType: FilterDetailsAPIEnum,
    val items: List<FilterDetailsItemAPIModel>
)

/*
 * Describes one filter group: id, title, items_type and items are non-null, while details is
 * nullable and may carry a nested FiltersDetailsModel.
 */
package ge.tnet.superapp.features.filter.api.models.filters.response

import com.squareup.moshi.JsonClass
import ge.tnet.superapp.features.filter.api.models.filters.type.FiltersItemType

@JsonClass(generateAdapter = true)
data class FiltersGroupModel(
    val id: String,
    val title: String,
    val items_type: FiltersItemType,
    val items: List<FiltersItemModel>,
    val details: FiltersDetailsModel?,
)

/*
 * Groups lists of FilterItemDetailGroup under one FiltersItemType; the snake_case property name
 * matches the JSON key.
 */
package ge.tnet.superapp.features.filter.api.models.filters.response

import com.squareup.moshi.JsonClass
import ge.tnet.superapp.features.filter.api.models.filters.type.FiltersItemType

@JsonClass(generateAdapter = true)
data class FiltersDetailsModel(
  val items_type: FiltersItemType,
  val items: List<FilterItemDetailGroup>,
)

/*
 * Holds one parsed filter item; id and title are required, and absent optional keys fall back to
 * the defaults declared below, such as PROPERTIES for field.
 */
package ge.tnet.superapp.features.filter.api.models.filters.response

import ge.tnet.superapp.features.filter.api.models.filters.type.FiltersFieldType
import ge.tnet.superapp.features.filter.api.models.filters.type.FiltersItemType

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FiltersItemModel(
  val id: String,
  val field: FiltersFieldType? = FiltersFieldType.PROPERTIES,
  val type: FiltersItemType? = null,
  val title: String,
  val validation: List<String>? = emptyList(),

  val formatting: String?,

  val value: String?,

  val is_selected: Boolean? = false,

  val affects: List<AffectField>? = emptyList(),
)

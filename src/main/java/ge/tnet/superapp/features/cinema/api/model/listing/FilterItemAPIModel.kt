/*
 * Holds one filter entry read from JSON: required id, title, field type and validation list, with
 * value, formatting and is_selected defaulting to null when absent.
 */
package ge.tnet.superapp.features.cinema.api.model.listing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterItemAPIModel(
  val id: String,
  val title: String,
  val field: CinemaFiltersItemFieldAPIType,
  val validation: List<String>,
  val value: String? = null,
  val formatting: String? = null,
  @Json(name = "is_selected") val isSelected: Boolean? = null)

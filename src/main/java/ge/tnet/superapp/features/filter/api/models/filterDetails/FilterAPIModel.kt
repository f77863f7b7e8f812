/*
 * Wraps the filter details object found under the JSON key "items".
 */
package ge.tnet.superapp.features.filter.api.models.filterDetails

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterAPIModel(
    val items: FilterDetailsAPIModel,
)

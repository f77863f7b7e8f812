/*
 * Wraps a single integer count; as a plain class it has no data-class equals or copy.
 */
package ge.tnet.superapp.features.filter.api.models.filters.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FilteredCountResponse(val count: Int)

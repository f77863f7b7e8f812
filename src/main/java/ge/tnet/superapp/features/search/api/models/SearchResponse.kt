/*
 * Holds the searched product items and a total count, both required.
 */
package ge.tnet.superapp.features.search.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResponse(
    val items: List<SearchedProductItemModel>,
    val total: Int
)

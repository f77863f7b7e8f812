/*
 * Top-level search result: a title, a SearchItemAPIType and its item list.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.search

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResponse(
    val title: String,
    val type: SearchItemAPIType,
    val items: List<SearchItemModel>,
)

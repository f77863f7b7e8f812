/*
 * Holds one filters section parsed from JSON; should_refresh maps to shouldRefresh, and only title
 * may be null or absent.
 */
package ge.tnet.superapp.features.cinema.api.model.listing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CinemaFiltersSectionAPIModel(
    val id: String,
    @Json(name = "should_refresh")
    val shouldRefresh: Boolean,
    val title: String?,
    val items: List<CinemaFiltersSectionItemAPIModel>,
)

/*
 * A single required flag, read from the JSON key has_pagination_bullets by its generated adapter.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardPaginationAPIModel(
    val has_pagination_bullets: Boolean,
)

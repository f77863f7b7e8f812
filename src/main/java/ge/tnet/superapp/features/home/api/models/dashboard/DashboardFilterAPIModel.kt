/*
 * A filter entry parsed by its generated adapter. All four properties are non-null, so every key
 * is required in the JSON.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardFilterAPIModel(
    val id: String,
    val title: String,
    val type: DashboardFilterTypeAPIEnum,
    val checked: Boolean,
)

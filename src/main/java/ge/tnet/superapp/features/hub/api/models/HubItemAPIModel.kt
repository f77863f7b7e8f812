/*
 * Holds a hub entry read from JSON: a required id, icon, display name, description and sub-item
 * list, plus a badge that defaults to null when absent.
 */
package ge.tnet.superapp.features.hub.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HubItemAPIModel(
    val id: String,
    val icon: HubIconAPIModel,
    @Json(name = "display_name") val displayName: String,
    val description: String,
    val badge: HubBadgeAPIModel? = null,
    val items: List<HubSubItemsAPIModel>,
)

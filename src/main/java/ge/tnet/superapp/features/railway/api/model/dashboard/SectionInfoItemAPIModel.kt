/*
 * Holds one info line with its text and icon_url; all three non-null fields must be present in
 * JSON.
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionInfoItemAPIModel(
    val id: String,
    val content: String,
    @Json(name = "icon_url")
    val iconUrl: String
)

/*
 * One choice in a radio group as read from the API, carrying display texts, image URLs and a list
 * of triggers.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.orderDetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ge.tnet.superapp.features.wowchy.api.model.response.toBeExtracted.Trigger

/**
 * Every property is non-null, so the matching adapter rejects JSON that omits any key or sets it
 * to null.
 */
@JsonClass(generateAdapter = true)
data class RadioGroupItem(
    val id: String,
    val value: String,
    @Json(name = "is_selected")
    val isSelectedByDefault: Boolean,
    @Json(name = "image_url")
    val imageUrl: String,
    @Json(name = "preview_url")
    val previewUrl: String,
    @Json(name = "icon_url")
    val iconUrl: String,
    val triggers: List<Trigger>
)

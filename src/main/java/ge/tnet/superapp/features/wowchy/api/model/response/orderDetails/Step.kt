/*
 * One step of the order form: its id, title, analytics screen name and the form sections shown in
 * it.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.orderDetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All four properties are required in the JSON.
 */
@JsonClass(generateAdapter = true)
data class Step(
    val id: String,
    val title: String,
    @Json(name = "analytics_screen_name")
    val analyticsScreenName: String,
    @Json(name = "form_sections")
    val formSections: List<FormSection>
)

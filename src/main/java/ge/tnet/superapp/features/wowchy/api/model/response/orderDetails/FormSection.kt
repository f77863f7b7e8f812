/*
 * A section with a required id and values list, plus an optional title and description.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.orderDetails

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormSection(
    val id: String,
    val title: String?,
    val description: String?,
    val values: List<FormSectionValue>
)

/*
 * Carries one title and description pair, and Moshi reads both as required strings.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.templates

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemplateItemAdditionalDataModel(
    val title: String,
    val description: String
)

/*
 * Server reply to a template delete, carrying one required result flag.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.templates

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteTemplateResponse(
    val result: Boolean
)

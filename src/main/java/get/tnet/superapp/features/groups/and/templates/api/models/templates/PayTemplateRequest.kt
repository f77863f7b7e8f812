/*
 * Holds the body for paying templates: a list of template models and the card_id string.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.templates

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayTemplateRequest(
    val templates: List<PayTemplateModel>,

    @Json(name = "card_id")
    val cardId: String
)

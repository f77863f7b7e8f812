package get.tnet.superapp.features.groups.and.templates.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class representing additional data for templates.
 *
 * @property id The unique identifier for the template
 * @property hasCustomCover Flag indicating whether the template has a custom cover.
 * @property moneyInfo Money information associated with the template.
 */
@JsonClass(generateAdapter = true)
data class TemplatesAdditionalData(
    val id: String,
    @Json(name = "has_custom_cover")
    val hasCustomCover: Boolean?,
    @Json(name = "money_info")
    val moneyInfo: TemplateMoneyInfoModel,
    val pending: PendingModel?,
)

package get.tnet.superapp.features.groups.and.templates.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Class representing money information of a template.
 *
 * @property isFixed Indicates whether the amount is fixed.
 * @property minAmount The minimum allowable amount.
 * @property maxAmount The maximum allowable amount.
 */
@JsonClass(generateAdapter = true)
data class TemplateMoneyInfoModel(
    @Json(name = "is_fixed")
    val isFixed: Boolean,
    @Json(name = "min_amount")
    val minAmount: Double?,
    @Json(name = "max_amount")
    val maxAmount: Double?
)

package get.tnet.superapp.features.groups.and.templates.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Class representing information about money, such as whether the amount is fixed,
 * the maximum allowable amount and the minimum allowable amount.
 *
 * @property isFixed Indicates whether the amount is fixed.
 * @property maxAmount The maximum allowable amount.
 * @property minAmount The minimum allowable amount.
 */
@JsonClass(generateAdapter = true)
data class MoneyInfo(
    @Json(name = "is_fixed")
    val isFixed: Boolean,
    @Json(name = "max_amount")
    val maxAmount: Double?,
    @Json(name = "min_amount")
    val minAmount: Double?,
)

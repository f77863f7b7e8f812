/*
 * Holds a required is_fixed flag plus optional maximum and minimum amounts, mapped from snake_case
 * JSON keys.
 */
package ge.tnet.superapp.features.payments.models.paymentsDashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoneyInfoModel(
    @Json(name = "is_fixed")
    val isFixed: Boolean,
    @Json(name = "max_amount")
    val maxAmount: Double?,
    @Json(name = "min_amount")
    val minAmount: Double?
)

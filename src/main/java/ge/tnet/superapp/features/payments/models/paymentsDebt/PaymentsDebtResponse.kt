/*
 * Moshi-generated debt response holding the owed amount and a flag read from the "has_debt" key.
 */
package ge.tnet.superapp.features.payments.models.paymentsDebt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentsDebtResponse(
    val amount: Double,
    @Json(name = "has_debt") val hasDebt: Boolean,
)

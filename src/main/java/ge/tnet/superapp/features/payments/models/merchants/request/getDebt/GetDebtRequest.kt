/*
 * Request body for fetching debts, read and written as JSON by GetDebtRequestJsonAdapter.
 */
package ge.tnet.superapp.features.payments.models.merchants.request.getDebt

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetDebtRequest(
    val queueable: Boolean,
    val templates: List<String>,
    val groups: List<String>,
)

/*
 * Holds an installment's amount and period as optional strings, and each one stays null when it is
 * absent from the JSON.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DashboardSectionItemInstallmentApiModel(
    val amount: String? = null,
    val period: String? = null,
)

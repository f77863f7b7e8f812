/*
 * Holds a list of dashboard company entries together with the text of when they were last updated.
 */
package ge.tnet.superapp.features.currency.analytics.presentation.currencies.models

import ge.tnet.superapp.features.currency.analytics.presentation.comparison.models.DashboardCompanyStateModel

internal data class CurrencyCompaniesStateModel(
    val updatedAt: String,
    val items: List<DashboardCompanyStateModel>
)

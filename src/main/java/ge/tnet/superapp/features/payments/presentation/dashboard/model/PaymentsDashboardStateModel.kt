/*
 * Holds the payments dashboard screen state: an optional total debt, the group items and the
 * category items.
 */
package ge.tnet.superapp.features.payments.presentation.dashboard.model

import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import ge.tnet.superapp.features.payments.models.merchants.response.search.SearchItemModel

data class PaymentsDashboardStateModel(
    val totalDebt: DebtModel? = null,
    val groups: List<SearchItemModel>,
    val categories: List<SearchItemModel>
)

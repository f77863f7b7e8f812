package ge.tnet.superapp.features.currency.analytics.presentation.currencies.models

import app.currency.model.CurrencyItemStateModel
import ge.tnet.superapp.core.ui.models.UiState

/**
 * The currencies screen: every currency, the ones the search query keeps, and the query itself.
 * Loading until the first list arrives.
 */
data class CurrenciesState(
    val uiState: UiState = UiState.Loading,
    val items: List<CurrencyItemStateModel> = emptyList(),
    val filteredItems: List<CurrencyItemStateModel> = emptyList(),
    val searchQuery: String = "",
) {
    /** True while there is no currency to show. */
    val isEmpty: Boolean get() = items.isEmpty()
}

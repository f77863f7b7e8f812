/*
 * Loads currencies for the currencies screen on the view model's scope. State first moves to
 * Loading, and then the repository call runs on the preferences dispatcher. State then becomes OK
 * with the mapped items, or Error with the failure.
 */
package app.currency.viewmodel

import androidx.lifecycle.viewModelScope
import app.currency.model.CurrencyItemStateModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.currency.analytics.presentation.currencies.vm.CurrenciesScreenViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun CurrenciesScreenViewModel.getCurrencies() {
    viewModelScope.launch {
        state.update { it.copy(uiState = UiState.Loading) }

        // Only the repository call switches dispatcher; the state updates run back in the
        // launching context.
        val currenciesResult = withContext(preferences.dispatcher) {
            repository.getCurrencies()
        }

        currenciesResult.getOrNull()?.let { currencies ->
            // Code and title are both taken from the currency title
            val currencyItems = currencies.map { currency ->
                CurrencyItemStateModel(
                    id = currency.id,
                    isFavorite = currency.isFavorite,
                    title = currency.title,
                    key = currency.title,
                    image = currency.image,
                    displayPlaceholder = false,
                )
            }
            // Both lists get the same fresh list, so any earlier filtering is dropped after a
            // reload.
            state.update {
                it.copy(
                    uiState = UiState.OK,
                    items = currencyItems,
                    filteredItems = currencyItems,
                )
            }
        }

        // On failure the previously loaded items stay in state; only uiState changes.
        currenciesResult.exceptionOrNull()?.let { e ->
            state.update { it.copy(uiState = UiState.Error(e)) }
        }
    }
}

package app.currency.viewmodel

import androidx.lifecycle.viewModelScope
import app.currency.model.CurrencyItemStateModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.currency.analytics.presentation.currencies.vm.CurrenciesScreenViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CurrenciesScreenViewModel.getCurrencies() {
    viewModelScope.launch {
        // Loading is published before the fetch, so the screen shows progress until the repository
        // call returns.
        _state.update { it.copy(uiState = UiState.Loading) }

        // The repository call runs on the preferences dispatcher, not the main dispatcher.
        val currenciesResult = withContext(preferences.dispatcher) {
            repository.currencies()
        }

        currenciesResult.getOrNull()?.let { currencies ->
            // Code and title are both taken from the currency title
            val currencyItems = currencies.map { currency ->
                CurrencyItemStateModel(
                    currency.id,
                    currency.isFavorite,
                    currency.title,
                    currency.title,
                    currency.image,
                    false,
                )
            }
            // Both lists start identical, so any filter begins from the full unfiltered set.
            _state.update {
                it.copy(
                    uiState = UiState.OK,
                    currencies = currencyItems,
                    filteredCurrencies = currencyItems,
                )
            }
        }

        // A failed result replaces Loading with Error and leaves the previous lists untouched.
        currenciesResult.exceptionOrNull()?.let { e ->
            _state.update { it.copy(uiState = UiState.Error(e)) }
        }
    }
}

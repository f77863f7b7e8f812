/*
 * Loads the selected company's currencies, picks a from and a to currency, fills the converter
 * inputs and exchange rates, enables the number pad and saves the choice to preferences. It reads
 * selectedCompany from state, so getCompaniesCoroutine must set that company before this runs. A
 * failed repository call becomes an error state.
 */
package currency.converter.viewmodel

import app.currency.input.CurrencyInputStateModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.currency.analytics.presentation.converter.vm.CurrencyConverterScreenViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import currency.converter.getFromCurrencyIdSuspend
import currency.converter.getToCurrencyIdSuspend
import currency.converter.setCompanyIdSuspend
import currency.converter.setFromCurrencyIdSuspend
import currency.converter.setToCurrencyIdSuspend

internal suspend fun CurrencyConverterScreenViewModel.getCompanyCurrenciesCoroutine() {
    val result = withContext(dispatchers.io) {
        // With no selected company, an empty id is sent to the repository.
        val companyId = state.value.selectedCompany?.id ?: ""

        repository.getCompanyCurrencies(companyId = companyId)
    }

    result.getOrNull()?.run {
        // Saved currencies, or the first two of the list when none matches; a list too short for
        // the pair shows the error state.
        val currency1 = find { currency ->
            currency.id == runBlocking { preferences.getFromCurrencyIdSuspend() }
        } ?: getOrNull(0)

        val currency2 = find { company ->
            company.id == runBlocking { preferences.getToCurrencyIdSuspend() }
        } ?: getOrNull(1)

        if (currency1 == null || currency2 == null) {
            state.update { it.copy(uiState = UiState.Error(IndexOutOfBoundsException("The company has $size currencies"))) }
            return
        }

        state.update { s ->
            s.copy(
                uiState = UiState.OK,
                fromCurrencyExchangeRates = currency1.exchangeRates,
                toCurrencyExchangeRates = currency2.exchangeRates,
                converterWidget = s.converterWidget.copy(
                    conversionRate = "1 ${currency1.key} = ${currency2.exchangeRates.find { it.id == currency1.id }?.currency} ${currency2.key}",
                    inputs = CurrencyInputStateModel(

                        fromCurrencyId = currency1.id,
                        fromCurrencyTitle = currency1.key,
                        fromCurrencyImage = currency1.image.url,
                        fromCurrencySelected = true,
                        fromCurrencyAmount = "0.00",

                        toCurrencyId = currency2.id,
                        toCurrencyTitle = currency2.key,
                        toCurrencyImage = currency2.image.url,
                        toCurrencySelected = false,
                        toCurrencyAmount = "0.00",
                    )
                ),
                numPadEnabled = true
            )
        }

        // Preferences are written only after the state reached OK, so the next load finds these
        // same ids. Each write blocks the current thread until it finishes.
        runBlocking {
            preferences.setCompanyIdSuspend(companyId = state.value.selectedCompany?.id ?: "")
        }
        runBlocking {
            preferences.setFromCurrencyIdSuspend(fromCurrencyId = currency1.id)
        }
        runBlocking {
            preferences.setToCurrencyIdSuspend(toCurrencyId = currency2.id)
        }
    }

    // Only a failed repository call reaches here. An empty or too short list was handled above.
    result.exceptionOrNull()?.run {
        state.update { it.copy(uiState = UiState.Error(this)) }
    }
}

package currency.converter.viewmodel

import app.currency.input.CurrencyInputStateModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.currency.analytics.presentation.converter.vm.CurrencyConverterScreenViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

internal suspend fun CurrencyConverterScreenViewModel.getCompanyCurrenciesCoroutine() {
    val result = withContext(dispatchers.io) {
        // Reads the company that getCompaniesCoroutine stored; blank id when none is selected.
        val companyId = state.value.selectedCompany?.id ?: ""

        repository.getCompanyCurrencies(companyId = companyId)
    }

    result.getOrNull()?.run {
        // Saved currencies, or the first two of the list when none matches
        val currency1 = find { currency ->
            currency.id == runBlocking { preferences.getFromCurrencyId() }
        } ?: get(0)

        val currency2 = find { company ->
            company.id == runBlocking { preferences.getToCurrencyId() }
        } ?: get(1)

        // One update sets OK and both rate lists, and resets both amounts to 0.00 with the from
        // side active. The rate text uses currency2's entry for currency1, e.g. "1 USD = 2.70
        // GEL".
        state.update { s ->
            s.copy(
                uiState = UiState.OK,
                fromCurrencyExchangeRates = currency1.exchangeRates,
                toCurrencyExchangeRates = currency2.exchangeRates,
                converterWidget = s.converterWidget.copy(
                    conversionRate = "1 ${currency1.key} = ${currency2.exchangeRates.find { it.id == currency1.id }?.currency} ${currency2.key}",
                    inputs = CurrencyInputStateModel(

                        fromCurrencyId = currency1.id,
                        fromName = currency1.key,
                        fromUrl = currency1.image.url,
                        isFromActive = true,
                        fromAmount = "0.00",

                        toCurrencyId = currency2.id,
                        toName = currency2.key,
                        toUrl = currency2.image.url,
                        isToActive = false,
                        toAmount = "0.00",
                    )
                ),
                numPadEnabled = true
            )
        }

        // Saved after the state update, so the next load reselects this company and pair.
        runBlocking {
            preferences.setCompanyId(companyId = state.value.selectedCompany?.id ?: "")
        }
        runBlocking {
            preferences.setFromCurrencyId(currencyId = currency1.id)
        }
        runBlocking {
            preferences.setToCurrencyId(currencyId = currency2.id)
        }
    }

    // On failure the shown pair and the saved ids stay as they were.
    result.exceptionOrNull()?.run {
        state.update { it.copy(uiState = UiState.Error(this)) }
    }
}

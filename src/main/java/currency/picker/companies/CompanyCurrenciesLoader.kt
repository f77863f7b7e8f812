/*
 * Runs one fetch of the selected company's currencies for the picker view model. It reads ids from
 * viewModel.state and writes results into viewModel.uiState. It first marks Loading and runs the
 * repository call on the tracker's dispatcher. On success it builds item models and replaces the
 * list, search and companies fields in one update; on failure it stores the error.
 */
package currency.picker.companies

import app.currency.model.CurrencyItemStateModel

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.currency.analytics.presentation.currencyPicker.vm.CurrencyPickerScreenViewModel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Loads the list of currencies for the selected company via a suspend repository call and
 * mirrors the loading/success/error state onto the picker's uiState flow.
 */
internal class CompanyCurrenciesLoader(
    private val viewModel: CurrencyPickerScreenViewModel,
) {
    /**
     * Must be called from a coroutine; each call repeats the whole fetch.
     */
    suspend fun load() {
        viewModel.uiState.update { it.copy(uiState = UiState.Loading) }
        // Only the repository call runs on the tracker's dispatcher; the handlers below run back
        // in the caller's context.
        withContext(viewModel.tracker.dispatcher as CoroutineDispatcher) {
            viewModel.repository.getCompanyCurrencies(viewModel.state.selectedCompanyId)
        }.onSuccess { result ->
            viewModel.uiState.update { it.copy(uiState = UiState.OK) }
            // The third argument is true only for the currency whose id equals
            // state.selectedCurrencyId. For example, ids a and b with b selected give false and
            // true.
            val items =
                result.map { currency ->
                    CurrencyItemStateModel(
                        currency.id,
                        false,
                        currency.id == viewModel.state.selectedCurrencyId,
                        currency.title,
                        currency.key,
                        currency.image,
                        false,
                        false,
                    )
                }
            // Clears searchQuery and gives currencies and searchResult the same list, so the
            // picker opens unfiltered.
            viewModel.uiState.update {
                it.copy(
                    uiState = UiState.OK,
                    companyCurrencies = result,
                    searchQuery = "",
                    currencies = items,
                    searchResult = items,
                )
            }
        }.onFailure {
            // Only uiState changes on failure; earlier currencies and search fields are kept.
            viewModel.uiState.update { s -> s.copy(uiState = UiState.Error(it)) }
        }
    }
}

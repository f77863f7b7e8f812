/*
 * Loads the company list off the main thread, picks the selected company, writes it into the
 * converter state and then starts loading that company's currencies. The loading state is set
 * first. A failed call replaces it with an error state that carries the exception.
 */
package currency.converter.viewmodel

import androidx.lifecycle.viewModelScope
import garveren.GarveRenStateModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.currency.analytics.presentation.converter.vm.CurrencyConverterScreenViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import currency.converter.getCompanyIdSuspend

internal suspend fun CurrencyConverterScreenViewModel.getCompaniesCoroutine() {
    state.update { it.copy(uiState = UiState.Loading) }

    // The repository call runs on the IO dispatcher, and its Result is then read back on the
    // caller's context.
    val result = withContext(dispatchers.io) {
        repository.getCompanyList()
    }

    result.getOrNull()?.run {
        // The saved company, or the first one when none matches
        val selected = find { company ->
            company.id == runBlocking { preferences.getCompanyIdSuspend() }
        } ?: firstOrNull()

        state.update { state ->
            state.copy(
                selectedCompany = selected,
                converterWidget = state.converterWidget.copy(
                    selector = GarveRenStateModel(
                        id = selected?.id ?: "",
                        title = selected?.title ?: "",
                        providerImageUrl = selected?.image?.url
                    )
                )
            )
        }

        viewModelScope.launch {
            getCompanyCurrenciesCoroutine()
        }
    }

    result.exceptionOrNull()?.run {
        state.update { it.copy(uiState = UiState.Error(this)) }
    }
}

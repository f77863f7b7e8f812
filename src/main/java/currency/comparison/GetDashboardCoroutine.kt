/*
 * Loads the currency dashboard and turns it into the screen state of the comparison view model.
 * The state is first switched to a loading or refreshing marker, then the repository result is
 * unpacked: the dashboard is a list of typed blocks, and only the first block of each kind is
 * read. The selected currency filter drives how every national bank and company is shown. On
 * success the state gets all lists at once with an OK marker; on failure only the error marker is
 * set and earlier lists stay.
 */
package currency.comparison

import currency.filter.CurrencyFilter
import currency.mapping.CurrencyChangeStateMapper
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.currency.analytics.presentation.comparison.models.RenveVexDashboardStateModel
import ge.tnet.superapp.features.currency.analytics.presentation.comparison.vm.GarbeFenScreenViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import talsaren.TalsaRenExchangeRateItemStateModel
import talsaren.TalsaRenStateModel
import theme.FinancialAppTheme

internal suspend fun GarbeFenScreenViewModel.getDashboard(refreshing: Boolean) {
    // A pull-to-refresh passes true and gets Refreshing; any other load shows Loading.
    state.update { it.copy(uiState = if (refreshing) UiState.Refreshing else UiState.Loading) }
    withContext(dispatchers.main) {
        repository.getDashboard()
    }.onSuccess { dashboard ->
        val currencyFilters = dashboard
            .filterIsInstance<RenveVexDashboardStateModel.DashboardCurrenciesStateModel>()
            .firstOrNull()
            ?.items?.map {
                // Options are always disabled here, whatever the dashboard sends.
                CurrencyFilter(
                    id = it.id,
                    key = it.key,
                    isSelected = it.isSelected,
                    title = it.title,
                    optionsEnabled = false,
                )
            }.orEmpty()
        // Null when no filter is selected; every lookup below then compares currency ids against
        // an empty id.
        val selectedCurrency = currencyFilters.find { it.isSelected }
        // A bank with no exchange rates is dropped from the list.
        val nationalBanks = dashboard
            .filterIsInstance<RenveVexDashboardStateModel.DashboardMainCompaniesStateModel>()
            .firstOrNull()
            ?.items?.mapNotNull { bank ->
                val selectedRate = bank.exchangeRates.find { exchangeRate ->
                    exchangeRate.currencyId == selectedCurrency?.id.orEmpty()
                }
                // Falls back to the bank's first rate when it has none for the selected currency.
                // For example, with USD selected and rates [EUR, GBP], the EUR rate is shown, but
                // currencyTitle still shows the USD title and isNotificationActive is false.
                val shownRate = selectedRate ?: bank.exchangeRates.firstOrNull() ?: return@mapNotNull null
                // The notification flag reflects only the selected currency's rate, never the
                // fallback rate.
                TalsaRenStateModel(
                    title = bank.title,
                    image = bank.image,
                    isNotificationActive = bank.exchangeRates.find { exchangeRate ->
                        exchangeRate.currencyId == selectedCurrency?.id.orEmpty()
                    }?.isNotificationActive == true,
                    exchangeRates = bank.exchangeRates.map {
                        // All rates are kept so that another currency can be shown later without
                        // reloading.
                        TalsaRenExchangeRateItemStateModel(
                            currencyId = it.currencyId,
                            isNotificationActive = it.isNotificationActive,
                            change = CurrencyChangeStateMapper.map(it.change),
                            buy = it.buy,
                        )
                    },
                    change = CurrencyChangeStateMapper.map(shownRate.change),
                    currency = shownRate.buy,
                    currencyTitle = selectedCurrency?.title.orEmpty(),
                    displayPlaceholder = false,
                )
            }.orEmpty()
        val regularCompanies = dashboard
            .filterIsInstance<RenveVexDashboardStateModel.DashboardCompaniesStateModel>()
            .firstOrNull()
            ?.items?.map {
                // Unlike national banks, no company is dropped here; missing rates are handled
                // inside mapCompany.
                FinancialAppTheme.mapCompany(
                    model = it,
                    selectedCurrencyId = selectedCurrency?.id.orEmpty(),
                    selectedCurrencyTitle = selectedCurrency?.title.orEmpty(),
                )
            }.orEmpty()
        // Stays null when the dashboard has no "updated at" block
        val updatedAt = dashboard
            .filterIsInstance<RenveVexDashboardStateModel.DashboardUpdatedAtStateModel>()
            .firstOrNull()
            ?.let { it.items.firstOrNull()?.title.orEmpty() }
        // The display lists are set to the full lists, so any filter applied earlier is cleared.
        state.update {
            it.copy(
                uiState = UiState.OK,
                currencyFilters = currencyFilters,
                nationalBanks = nationalBanks,
                nationalBanksToDisplay = nationalBanks,
                regularCompanies = regularCompanies,
                regularCompaniesToDisplay = regularCompanies,
                updatedAt = updatedAt,
            )
        }
    }.onFailure { error ->
        state.update { it.copy(uiState = UiState.Error(error)) }
    }
}

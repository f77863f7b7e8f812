/*
 * Drives a currency picker. On creation it dispatches a load action, and onAction routes the load,
 * search and select actions to handlers that each return null; any other action is returned as is.
 * Loading runs a CompanyCurrenciesLoader in the view model scope and hands it this view model.
 * Searching filters the currencies already held in uiState. Selecting dispatches a SelectCurrency
 * action that carries the navigation's isFromCurrency flag and the exchange rates of the matching
 * company currency.
 */
package ge.tnet.superapp.features.currency.analytics.presentation.currencyPicker.vm

import app.navigation.decodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import currency.analytics.repository.RenveVexRepository
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.launch
import renvevex.CurrencyAction
import currencypicker.CurrencyPickerAction
import dispatchers.AddressDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import ge.tnet.superapp.core.product.SuperViewModel
import app.currency.navigation.CurrencyPickerScreenArgs
import app.currency.picker.CurrencyPickerScreenState
import androidx.lifecycle.viewModelScope
import currency.picker.companies.CompanyCurrenciesLoader

internal class CurrencyPickerScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    internal val tracker: AddressDispatchers,
    internal val repository: RenveVexRepository,
) : SuperViewModel(actionDispatcher) {

    // region [States]
    internal val state = CurrencyPickerScreenArgs(
        selectedCompanyId = savedStateHandle.get<String>("selectedCompanyId")?.let { it.decodeUrlArgument() } ?: "",
        selectedCurrencyId = savedStateHandle.get<String>("selectedCurrencyId")?.let { it.decodeUrlArgument() } ?: "",
        isFromCurrency = savedStateHandle.get<Boolean>("isFromCurrency") ?: false,
    )

    /**
     * Kept mutable and internal, so code outside this class in the same module can update it as
     * well as the handlers below.
     */
    internal val uiState = MutableStateFlow(CurrencyPickerScreenState())

    // endregion

    // region [Init]
    init {
        // Loading starts through the dispatcher rather than by a direct call; onAction maps
        // CurrencyPickerAction.Load to onLoad.
        actionDispatcher.dispatch(CurrencyPickerAction.Load)
    }

    // endregion

    // region [Action Handler]

    override fun onAction(action: Action): Action? {
        return when (action) {
            is CurrencyPickerAction.Load -> onLoad()
            is CurrencyPickerAction.Search -> onSearch(query = action.query)
            is CurrencyPickerAction.Select -> onSelect(action = action)
            else -> action
        }
    }

    private fun onLoad(): Action? {
        // viewModelScope cancels the load when the view model is cleared.
        viewModelScope.launch {
            // Company currencies supply the exchange rates looked up in onSelect.
            CompanyCurrenciesLoader(this@CurrencyPickerScreenViewModel).load()
        }
        return null
    }

    private fun onSearch(query: String): Action? {
        // Retry until the state is replaced without a concurrent change in between.
        while (true) {
            val current = uiState.value
            val updated = current.copy(
                searchQuery = query,
                searchResult = if (query.length >= 2) {
                    // Queries of two or more characters match titles ignoring case, so "eu" keeps
                    // a title containing "EUR". A one-letter query such as "e" leaves the full
                    // list.
                    current.currencies.filter { it.title.contains(query, true) }
                } else {
                    // The filter reads current.currencies at the moment of the search, so the
                    // result reflects only the currencies loaded by then.
                    current.currencies
                },
            )
            if (uiState.compareAndSet(current, updated)) break
        }
        return null
    }

    private fun onSelect(action: CurrencyPickerAction.Select): Action? {
        // If no company currency has the selected id, the action carries an empty rate list
        // instead of failing.
        actionDispatcher.dispatch(
            action = CurrencyAction.SelectCurrency(
                isFromCurrency = state.isFromCurrency,
                currency = action.currency,
                exchangeRates = uiState.value.companyCurrencies.firstOrNull { it.id == action.currency.id }?.exchangeRates ?: emptyList(),
            ),
        )
        return null
    }

    // endregion
}

package ge.tnet.superapp.features.currency.analytics.presentation.currencyCompanies.vm

import app.navigation.decodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import currency.analytics.repository.RenveVexRepository
import androidx.lifecycle.SavedStateHandle
import app.currency.companies.CurrencyCompaniesScreenState
import coroutines.launch
import dispatchers.AddressDispatchers
import flows.mutableStateFlowOf
import ge.tnet.superapp.core.product.SuperViewModel
import app.currency.navigation.CurrencyCompaniesScreenArgs
import scope.viewModelScope

class CurrencyCompaniesScreenViewModel(
    savedStateHandle: SavedStateHandle,
    private val actionDispatcher: ActionDispatcher,
    private val addressDispatchers: AddressDispatchers,
    private val repository: RenveVexRepository,
) : SuperViewModel(actionDispatcher) {
    /**
     * A missing title or currencyId falls back to an empty string instead of failing.
     */
    private val state = CurrencyCompaniesScreenArgs(
        title = savedStateHandle.b<String>("title")?.let { it.decodeUrlArgument() } ?: "",
        currencyId = savedStateHandle.b<String>("currencyId")?.let { it.decodeUrlArgument() } ?: "",
    )

    /**
     * Only the title is set here, so it is shown before the load finishes.
     */
    private val _uiState = mutableStateFlowOf(
        CurrencyCompaniesScreenState(
            title = state.title,
        ),
    )

    init {
        // Loading starts as soon as the view model is created.
        loadData()
    }

    /**
     * No action is handled here; every action is returned unchanged.
     */
    override fun onAction(action: Action): Action {
        return action
    }


    private fun loadData() {
        viewModelScope.launch {
            // The two fetches run one after the other. If either throws, the state is never
            // updated.
            val companies = repository.getCompanies(state.currencyId)
            val currentCurrency = repository.getCurrentCurrency(state.currencyId)
            // Retry until the state is replaced without a concurrent change in between.
            while (true) {
                val current = _uiState.value
                // filteredItems starts as the full company list, so nothing is filtered at first.
                val updated = current.copy(
                    currentCurrency = currentCurrency,
                    loading = false,
                    items = companies,
                    filteredItems = companies,
                )
                // If the swap fails, the copy is rebuilt from the newer value, so a concurrent
                // change to other fields is kept.
                if (_uiState.compareAndSet(current, updated)) break
            }
        }
    }
}

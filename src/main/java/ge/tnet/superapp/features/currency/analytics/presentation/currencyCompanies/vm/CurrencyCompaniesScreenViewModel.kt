/*
 * Loads the companies for one currency once, when the view model is created, and exposes the
 * outcome as a read-only state flow. The currency id and title come from navigation arguments in
 * the saved state: the id goes into the request, and the title is shown from the start. The fetch
 * runs on the injected io dispatcher. Its result is then merged into the current state with a
 * compare-and-set loop, so fields this code never sets keep their values.
 */
package ge.tnet.superapp.features.currency.analytics.presentation.currencyCompanies.vm

import app.navigation.decodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import currency.analytics.repository.RenveVexRepository
import androidx.lifecycle.SavedStateHandle
import app.currency.companies.CurrencyCompaniesScreenState
import kotlinx.coroutines.launch
import dispatchers.AddressDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import ge.tnet.superapp.core.ui.models.UiState
import theme.FinancialAppTheme
import ge.tnet.superapp.core.product.SuperViewModel
import app.currency.navigation.CurrencyCompaniesScreenArgs
import androidx.lifecycle.viewModelScope

internal class CurrencyCompaniesScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    private val addressDispatchers: AddressDispatchers,
    private val repository: RenveVexRepository,
) : SuperViewModel(actionDispatcher) {
    /**
     * Missing or null arguments fall back to empty strings, so construction never fails on absent
     * navigation data.
     */
    private val state = CurrencyCompaniesScreenArgs(
        title = savedStateHandle.get<String>("title")?.let { it.decodeUrlArgument() } ?: "",
        currencyId = savedStateHandle.get<String>("currencyId")?.let { it.decodeUrlArgument() } ?: "",
    )

    /**
     * Starts with only the title filled in, so the header can render before the fetch returns;
     * every other field keeps the state class defaults.
     */
    private val _uiState = MutableStateFlow(
        CurrencyCompaniesScreenState(
            title = state.title,
        ),
    )

    /** What the sheet shows. */
    val uiState: StateFlow<CurrencyCompaniesScreenState> get() = _uiState

    init {
        loadData()
    }

    /**
     * This screen handles no action itself; each one is returned unchanged.
     */
    override fun onAction(action: Action): Action {
        return action
    }


    private fun loadData() {
        viewModelScope.launch {
            // One fetch gives the banks that trade the currency, best buy rate first, and the time
            // of their rates; a failure shows the error state.
            val companies = withContext(addressDispatchers.io) { repository.getCurrencyCompanies(state.currencyId) }
            // Retry until the state is replaced without a concurrent change in between.
            while (true) {
                // On failure only uiState changes, so the placeholder flag and any earlier company
                // list stay as they were.
                val current = _uiState.value
                // Each bank shows its buy and sell price of this currency.
                val updated = companies.fold(
                    onSuccess = { result ->
                        current.copy(
                            uiState = UiState.OK,
                            regularCompanies = result.items.map { FinancialAppTheme.mapCompany(it, state.currencyId, state.title) },
                            updatedAt = result.updatedAt,
                            displayPlaceholders = false,
                        )
                    },
                    onFailure = { current.copy(uiState = UiState.Error(it)) },
                )
                if (_uiState.compareAndSet(current, updated)) break
            }
        }
    }
}

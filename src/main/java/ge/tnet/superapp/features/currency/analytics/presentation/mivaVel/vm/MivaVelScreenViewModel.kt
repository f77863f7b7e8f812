/*
 * Backs a company screen: it requests the company list when created, sends the selection action to
 * a loader object, and filters companies by search text. All screen data sits in the single public
 * state flow. Each loader receives the view model itself, so it can reach the public state and
 * repository. Actions not handled here are returned unchanged to the caller.
 */
package ge.tnet.superapp.features.currency.analytics.presentation.mivaVel.vm

import app.navigation.decodeUrlArgument
import dispatchers.AddressDispatchers as AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import app.currency.navigation.MivaVelScreenArgs
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import company.picker.MivaVelScreenState
import mivavel.CompaniesLoader
import mivavel.CompanyCurrenciesLoader
import mivavel.actions.MivaVelAction
import currency.analytics.repository.RenveVexRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import ge.tnet.superapp.core.product.SuperViewModel
import javax.inject.Inject

@HiltViewModel
internal class MivaVelScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    val analyticsTracker: AnalyticsTracker,
    val repository: RenveVexRepository
) : SuperViewModel(actionDispatcher) {

    /**
     * A missing saved-state argument becomes an empty id, while a present one is URL-decoded
     * first.
     */
    val selectedCompany: MivaVelScreenArgs = MivaVelScreenArgs(
        savedStateHandle.get<String?>("selectedCompanyId").let { id ->
            id?.let { it.decodeUrlArgument() } ?: ""
        }
    )

    val state = MutableStateFlow(MivaVelScreenState())

    init {
        // Requests the company list as soon as the view model is created.
        actionDispatcher.dispatch(MivaVelAction.GetCompanies)
    }

    override fun onAction(action: Action): Action? {
        when (action) {
            is MivaVelAction.GetCompanies -> {
                // A new loader is built for each action and invoked at once inside viewModelScope,
                // so it is cancelled when the view model is cleared.
                viewModelScope.launch { CompaniesLoader(this@MivaVelScreenViewModel)() }
            }

            is MivaVelAction.SelectCompany -> {
                viewModelScope.launch {
                    CompanyCurrenciesLoader(
                        this@MivaVelScreenViewModel,
                        action.company
                    )()
                }
            }

            is MivaVelAction.ChangeSearchQuery -> {
                val s = action.searchQuery

                // Retry until the new state is swapped in atomically.
                while (true) {
                    val current = state.value
                    val original = current.companies
                    // Queries shorter than two characters show the full list, ignoring case
                    // otherwise: "b" keeps every company, while "ba" keeps only titles containing
                    // "ba" or "BA".
                    val filteredList = if (s.length >= 2) {
                        original.filter { it.title.contains(s, true) }
                    } else {
                        original
                    }

                    // compareAndSet fails if another update replaced state after current was read,
                    // so the filter is recomputed from fresh companies rather than overwriting
                    // that update.
                    if (state.compareAndSet(
                            current,
                            current.copy(
                                searchQuery = s,
                                searchResult = filteredList
                            )
                        )
                    ) {
                        break
                    }
                }
            }

            else -> return action
        }
        // Null marks the action as consumed, while unmatched actions were returned unchanged
        // above.
        return null
    }
}

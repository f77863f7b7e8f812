/*
 * Sets Loading and fetches the given company's currencies on the tracker's dispatcher. On success
 * it marks the state OK and dispatches a SelectCompany action; on failure it stores the Error and
 * dispatches nothing.
 */
package mivavel

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.currency.analytics.presentation.mivaVel.models.CompanyStateModel
import ge.tnet.superapp.features.currency.analytics.presentation.mivaVel.vm.MivaVelScreenViewModel
import company.CompanyItemState
import renvevex.CurrencyAction
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Loads the currencies of the given company and, on success, dispatches the company selection.
 */
internal class CompanyCurrenciesLoader(
    private val viewModel: MivaVelScreenViewModel,
    private val company: CompanyItemState
) {

    suspend operator fun invoke() {
        viewModel.state.update { it.copy(uiState = UiState.Loading) }

        withContext(viewModel.analyticsTracker.dispatcher) {
            viewModel.repository.getCompanyCurrencies(company.id)
        }.onSuccess {
            // Loading is cleared before SelectCompany is handed to the dispatcher.
            viewModel.state.update { it.copy(uiState = UiState.OK) }
            // Builds the action's model from the item's id, title and image.
            val model = CompanyStateModel(company.id, company.title, company.image)
            viewModel.actionDispatcher.dispatch(CurrencyAction.SelectCompany(model))
        }.onFailure { error: Throwable ->
            viewModel.state.update { it.copy(uiState = UiState.Error(error)) }
        }
    }
}

/*
 * Sets the picker to Loading and runs the repository's company fetch on the tracker's dispatcher.
 * On success it maps each company to an item and publishes the list in one state update; on
 * failure it publishes an Error state. Both outcomes clear the search query.
 */
package mivavel

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.currency.analytics.presentation.mivaVel.models.CompanyStateModel
import ge.tnet.superapp.features.currency.analytics.presentation.mivaVel.vm.MivaVelScreenViewModel
import company.CompanyItemState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Loads the company list off the main dispatcher and publishes it to the picker state,
 * marking the currently selected company.
 */
internal class CompaniesLoader(private val viewModel: MivaVelScreenViewModel) {

    suspend operator fun invoke() {
        viewModel.state.update { it.copy(uiState = UiState.Loading) }

        withContext(viewModel.analyticsTracker.dispatcher) {
            viewModel.repository.getCompanyList()
        }.onSuccess { companies : List<CompanyStateModel> ->

            val selectedCompanyId = viewModel.selectedCompany.selectedCompanyId

            // isSelected is true only where the id equals the stored selection; for example,
            // stored id 7 with companies 3 and 7 marks only the second.
            val items = companies.map {
                CompanyItemState(
                    id = it.id,
                    title = it.title,
                    image = it.image,
                    displayPlaceholder = false,
                    isSelected = it.id == selectedCompanyId
                )
            }

            // searchResult is reset to the full list along with the empty query, so the picker
            // shows every company unfiltered.
            viewModel.state.update {
                it.copy(
                    uiState = UiState.OK,
                    companies = items,
                    searchResult = items,
                    searchQuery = ""
                )
            }

        }.onFailure { error ->
            viewModel.state.update {
                // Only uiState and the query change here, so the previous companies list stays in
                // state.
                it.copy(
                    uiState = UiState.Error(error),
                    searchQuery = ""
                )
            }
        }
    }
}

/*
 * Fetches the next page of templates after a one-second wait and merges it into the view model's
 * state flow. The page number held in state selects the request, and each non-empty result
 * advances it by one, so repeated calls page forward. Mock placeholder items are dropped on the
 * first real answer, and an empty page turns off further loading.
 */
package templates.viewmodel.coroutines

import ge.tnet.superapp.core.ui.models.NeutralCheckBoxState
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.TemplatesListStateModel
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.model.toUiModel
import ge.tnet.superapp.features.groups.and.templates.presentation.templatesList.vm.TemplatesListScreenViewModel
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class TemplatesListLoader(
    private val viewModel: TemplatesListScreenViewModel
) {

    suspend fun load() {
        // Every load, the first page included, waits one second before it sends the request.
        delay(1000)

        // Requests the page stored in state, with a page size of 10.
        viewModel.templatesRepository.getTemplatesList(
            viewModel.state.value.page,
            10,
            ""
        )
            .onSuccess { result ->
                if (result.isEmpty()) {
                    // On an empty first page while mock items are showing, the mocks are cleared,
                    // so the list ends up empty rather than showing placeholders.
                    if (viewModel.state.value.page == 1 && viewModel.state.value.isMockedDataDisplayed) {
                        viewModel.state.update {
                            it.copy(
                                uiState = UiState.OK,
                                templatesList = listOf(),
                                canLoadMore = false,
                                isLoadingMore = false,
                                isMockedDataDisplayed = false
                            )
                        }
                    } else {
                        // In any other empty case, the items already loaded stay and only the
                        // flags are reset; canLoadMore set to false stops further paging.
                        viewModel.state.update {
                            it.copy(
                                uiState = UiState.OK,
                                canLoadMore = false,
                                isLoadingMore = false,
                                isMockedDataDisplayed = false
                            )
                        }
                    }
                    // Returning here leaves the page number unchanged, because no page was
                    // consumed.
                    return
                }

                // The new page is placed after the earlier items, so with pages 1 and 2 loaded,
                // page 1's items come first.
                viewModel.state.update {
                    // Items shown while mocked data is displayed are not kept
                    val previousModels =
                        if (viewModel.state.value.isMockedDataDisplayed) listOf() else it.templatesList

                    // Each response is first mapped with toUiModel for the current group. It is
                    // then copied into a state model with a zero input debt, with debt and
                    // originalDebt both taken from the response, and with an unchecked box.
                    val templateModels = previousModels + result.map { response ->
                        val model = response.toUiModel(
                            groupId = viewModel.args.group.id
                        )
                        TemplatesListStateModel(
                            id = model.id,
                            type = response.type,
                            groupId = model.groupId,
                            groupName = model.groupName,
                            title = model.title,
                            abonentCode = model.abonentCode,
                            additionalData = model.additionalData,
                            image = model.image,
                            inputDebt = BigDecimal.ZERO,
                            debt = response.debt,
                            originalDebt = response.debt,
                            isSelected = model.isSelected,
                            isAnotherGroup = model.isAnotherGroup,
                            state = NeutralCheckBoxState.UNCHECKED,
                            isVehicle = model.isVehicle
                        )
                    }

                    // canLoadMore is always true here, because templateModels holds at least the
                    // new items. The page advances by one, for example from 2 to 3.
                    it.copy(
                        templatesList = templateModels,
                        canLoadMore = templateModels.isNotEmpty(),
                        uiState = UiState.OK,
                        page = it.page.plus(1),
                        isLoadingMore = false,
                        isMockedDataDisplayed = false,
                        selectedTemplatesIdsList = buildList {
                            // The selected ids are rebuilt from every merged item's isSelected
                            // flag, replacing the earlier list. For example, with item A selected
                            // and item B not, the list becomes A's id only.
                            templateModels.forEach { templateItem ->
                                if (templateItem.isSelected) {
                                    add(templateItem.id)
                                }
                            }
                        }
                    )
                }
            }.onFailure { throwable ->
                if (throwable is CancellationException) return

                // A cancellation returns without touching the state. Any other failure keeps the
                // loaded list and stores the error in uiState.
                viewModel.state.update {
                    it.copy(
                        uiState = UiState.Error(throwable)
                    )
                }
            }
    }
}

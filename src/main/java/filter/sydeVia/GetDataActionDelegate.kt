package filter.sydeVia

import app.ui.action2.Action
import dispatchers.AddressDispatchers
import filter.screen.FilterScreenContract
import filtercount.FilterCountService
import filtercount.FilterCountServiceImpl
import app.filters.FiltersRepository
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.filter.codegen.FilterAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel

/**
 * Initializes filter data and fetches initial search count.
 *
 * This handler performs two operations:
 * 1. Fetches the current search count in the background
 * 2. Loads filter groups and items from the repository
 *
 * The repository call happens only if data hasn't been loaded yet.
 */
internal class GetDataActionDelegate(
    private val dispatcher: AddressDispatchers,
    private val repository: FiltersRepository,
    useCase: FilterCountServiceImpl
) : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {

    /**
     * The constructor takes the concrete implementation, but calls go through the
     * FilterCountService interface.
     */
    private val useCase: FilterCountService = useCase

    /**
     * Fetches search count and filter data.
     *
     * @param coroutineScope Scope for launching async coroutines
     * @param screen Current screen instance
     * @param action The GetDataAction triggering this handler
     */
    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, action: Action) {
        // These casts throw ClassCastException if this handler is registered for another screen or
        // action type.
        val filterScreen = screen as FilterScreenContract
        action as FilterAction.GetDataAction

        // Async search count update for the current selection
        coroutineScope.launch {
            // The count uses the selection in state at the time the update runs. It is requested
            // on every call, even when the filter groups are already loaded.
            filterScreen.state.update { currentState ->
                val count = useCase.count(
                    categoryId = filterScreen.args.categoryId,
                    priceFrom = currentState.selectedFilters.priceRange?.priceFrom,
                    priceTo = currentState.selectedFilters.priceRange?.priceTo,
                    propertyIds = currentState.selectedFilters.selectedProperties.map { it.id }
                )
                // Only searchCount changes; every other field keeps its current value.
                currentState.copy(searchCount = count)
            }
        }
        
        // Fetch filter data only if not yet loaded
        if (filterScreen.state.value.data.items.isEmpty()) {
            // Mark screen as loading
            filterScreen.state.update { currentState ->
                currentState.copy(uiState = UiState.Loading)
            }
            // Background load filters from repository
            coroutineScope.launch(dispatcher.io) {
                // Loading is set before this launch, so the screen shows loading until the success
                // or failure branch updates uiState.
                coroutineScope.launch(dispatcher.io) {
                    // Filters are loaded for the category given in the screen args.
                    val result = repository.getFilters(type = filterScreen.args.categoryId)
                    // On success, uiState becomes OK and data is replaced. On failure, the
                    // previous data stays and uiState carries the error.
                    result.onSuccess { list ->
                        // Success: update UI state with loaded filters
                        filterScreen.state.update { currentState ->
                            currentState.copy(
                                uiState = UiState.OK,
                                data = list.copy()
                            )
                        }
                    }.onFailure { e ->
                        // Error: show the failure in the UI state
                        filterScreen.state.update { currentState ->
                            currentState.copy(
                                uiState = UiState.Error(e)
                            )
                        }
                    }
                }
            }
        }
    }
}

/*
 * Suspending helper that recounts search results from the category, the price bounds and the
 * selected property ids, then stores the result in searchCount. It casts the delegate's
 * filterUseCase to FilterCountService to make the call.
 */
package app.filter.events

import filtercount.FilterCountService
import filter.screen.FilterScreenContract
import kotlinx.coroutines.flow.update

internal suspend fun onFilterDetailsSubmittedCoroutine(
    screen: FilterScreenContract,
    delegate: OnFilterDetailsSubmittedEventDelegate
) {
    screen.state.update { current ->
        current.copy(
            searchCount = (delegate.filterUseCase as FilterCountService).count(
                screen.args.categoryId,
                current.selectedFilters.priceRange?.priceFrom,
                current.selectedFilters.priceRange?.priceTo,
                current.selectedFilters.selectedProperties.map { it.id }
            )
        )
    }
}

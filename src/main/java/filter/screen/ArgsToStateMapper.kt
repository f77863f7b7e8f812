/*
 * Builds the first filter screen state from the navigation arguments. It marks each filter item as
 * selected when its id is among the chosen properties, and it recounts each section's selections
 * to match.
 */
package filter.screen

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.filter.common.model.FilterStateModel
import ge.tnet.superapp.features.filter.common.model.FiltersData

/**
 * Being an object that is also a function type, the mapper can be passed wherever an args-to-state
 * function is expected.
 */
object ArgsToStateMapper : (FilterScreenContract.FilterScreenArgs) -> FilterScreenContract.FilterScreenState {
    override fun invoke(it: FilterScreenContract.FilterScreenArgs): FilterScreenContract.FilterScreenState {
        val model = it.selectedFilters
        return FilterScreenContract.FilterScreenState(
            uiState = UiState.OK,
            selectedFilters = model ?: FilterStateModel(),
            data = it.filterData?.let { data ->
                data.copy(items = data.items.map { section ->
                    // Mark items that appear among the selected properties
                    val list = section.items.map { result ->
                        result.copy(
                            isSelected = model?.selectedProperties?.any { property -> property.id == result.id } == true
                        )
                    }
                    // For example, a section with items a, b and c, where only b is among the
                    // selected properties, gets selectionCount 1.
                    section.copy(
                        selectionCount = list.count { item -> item.isSelected },
                        items = list
                    )
                })
            } ?: FiltersData(false, emptyList()),
            searchCount = -1
        )
    }
}

/*
 * Builds the first FiltersState from the contract's args: the status is Loading, the price range
 * is taken as passed, and the group's selection flags come from selectedProperties.
 */
package filters.screen

import ge.tnet.superapp.core.ui.models.UiState

internal class LoadingReducer(
    private val store: FiltersContract
) : (FiltersContract.FilterArgs) -> FiltersContract.FiltersState {
    override fun invoke(it: FiltersContract.FilterArgs): FiltersContract.FiltersState {
        val args = store.args
        val baseGroup = args.filterGroup
        val selectedIds = args.selectedProperties

        // Overwrites each item's isSelected instead of merging it. For example, selectedProperties
        // ["a"] with items a and b gives a true and b false, even if b was selected before.
        val updatedGroup = baseGroup.copy(
            items = baseGroup.items.map { item ->
                item.copy(isSelected = selectedIds.contains(item.id))
            }
        )

        return FiltersContract.FiltersState(
            uiState = UiState.Loading,
            data = updatedGroup,
            priceRange = args.priceRange
        )
    }
}

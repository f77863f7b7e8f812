package filter.sydeVia

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.filter.details.FilterDetailsContract.FilterDetailsArgs
import app.filter.sheet.FilterArgsNav
import app.filter.details2.FilterDetailsNavigation
import filter.screen.FilterScreenContract
import filters.screen.FiltersContract.FilterArgs
import ge.tnet.superapp.features.filter.codegen.FilterAction
import ge.tnet.superapp.features.filter.common.model.FiltersItemType
import kotlinx.coroutines.CoroutineScope
import util.ComposeError.encodeArgs
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel

/**
 * Opens filter details screen - either full-screen or bottom sheet based on filter type.
 *
 * Dispatches navigation based on the [FiltersItemType] of the group's first detail:
 * - CHECKBOX → FilterDetailsScreen
 * - any other type → FilterBottomSheetScreen
 *
 * Both navigations pre-fill the destination with the current filter state.
 *
 * **Navigation:**
 * - Details screen: Encodes FilterDetailsArgs
 * - Bottom sheet: Encodes FilterArgs with priceRange and propertyIds
 */
internal class OpenFilterDetailsActionDelegate(
    private val actionDispatcher: ActionDispatcher
) : ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {

    /**
     * Navigates to filter details based on filter group type.
     *
     * @param coroutineScope Scope for async operations
     * @param screen Current screen instance
     * @param action The OpenDetailsAction containing navigation parameters
     */
    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, action: Action) {
        // These casts throw ClassCastException if this handler is registered for another screen or
        // action type.
        val filterScreen = screen as FilterScreenContract
        action as FilterAction.OpenDetailsAction
        
        // This is the group id matched against state. It is separate from action.sectionId, which
        // is passed as section below.
        val sectionId = action.groupId
        // Find the section matching the clicked groupId
        val filterSection = filterScreen.state.value.data.items
            .firstOrNull { it.id == sectionId }
        // Get the first entry of the details list from the section
        val filterListType = filterSection?.details?.firstOrNull()
        // This is null when no group matches or the group has no details.
        val filterType = filterListType?.itemType
        
        // Only CHECKBOX opens the details screen. Every other type, including null, opens the
        // bottom sheet.
        when (filterType) {
            FiltersItemType.CHECKBOX -> {
                // Route to detailed checkbox list screen
                val destination = FilterDetailsNavigation.argsNavType
                // Only selections whose groupId matches this group are passed on, so the details
                // screen sees just its own group.
                val currentSelectedProperties = filterScreen.state.value.selectedFilters.selectedProperties
                // Filter only properties belonging to this groupId
                
                val filteredProperties = currentSelectedProperties.filter { it.groupId == sectionId }
                
                val selectedFilters = filterScreen.state.value.selectedFilters
                val priceRange = selectedFilters.priceRange
                val items = filterScreen.state.value.data.items
                val sectionToSend = items.filter { it.id == sectionId }
                // The details of every group with this id are flattened into one list. With unique
                // ids, that is the single group's list.
                val detailsList = sectionToSend.flatMap { it.details }

                // Title, category and section come from the action, while selections and price
                // come from state.
                val data = FilterDetailsArgs(
                    title = action.title,
                    categoryId = action.categoryId,
                    sectionId = action.sectionId,
                    groupId = sectionId,
                    selectedProperties = filteredProperties,
                    priceRange = priceRange,
                    preload = detailsList
                )

                // The route names the destination and carries the encoded args as the args query
                // parameter.
                val route = "FilterDetailsScreen?args=${encodeArgs(data)}"
                actionDispatcher.dispatch(NavigateAction(route))
                return
            }
            else -> {
                // Route to filter bottom sheet
                val destination = FilterArgsNav.argsNavType
                val selectedFilters = filterScreen.state.value.selectedFilters
                // first throws NoSuchElementException when no loaded group has this id.
                val section = filterScreen.state.value.data.items.first { it.id == sectionId }
                val priceRange = selectedFilters.priceRange
                // Unlike the checkbox branch, this sends property ids from all groups.
                val properties = selectedFilters.selectedProperties.map { it.id }
                
                // openSeeAll is always true when the sheet is opened from this screen.
                val data = FilterArgs(
                    filterGroup = section,
                    priceRange = priceRange,
                    selectedProperties = properties,
                    calledFromFiltersScreen = true
                )

                val route = "FilterBottomSheetScreen?args=${encodeArgs(data)}"
                actionDispatcher.dispatch(NavigateAction(route))
                return
            }
        }

    }
}

/*
 * Runs the product listing screen. The init block reads navigation arguments from the
 * SavedStateHandle, builds one MutableStateFlow of FilterListingState, creates a paginator that
 * receives that same flow, and then dispatches GetData. onAction handles filter, navigation and
 * paging events. Most filter events rewrite filterState (selected properties, groups to display,
 * price range and count) through state.update and then call loadProducts to reload. Navigation
 * events serialise their arguments into a route string with encodeArgs and dispatch a
 * NavigateAction. The init block must assign listingArgs and state before createPager runs,
 * because the pager is handed the state flow.
 */
package ge.tnet.superapp.features.product.listing.presentation.vm

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import util.ComposeError.encodeArgs
import dashboard.DashboardSectionsRepository
import dispatchers.AddressDispatchers
import app.filter.details.FilterDetailsContract.FilterDetailsArgs
import filterevents.FilterBottomSheetSubmitted
import filterevents.FilterDetailsSubmitted
import filterevents.FiltersSubmitted
import app.filters.FiltersRepository
import filter.screen.FilterScreenContract.FilterScreenArgs
import filters.screen.FiltersContract.FilterArgs
import ge.tnet.superapp.core.api.model.image.ImageType
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardDestinationTypes
import ge.tnet.superapp.core.navigation.models.misc.FilterWrapper
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.filter.common.model.FilterGroup
import ge.tnet.superapp.features.filter.common.model.FilterGroupSection
import ge.tnet.superapp.features.filter.common.model.FilterStateModel
import ge.tnet.superapp.features.filter.common.model.FiltersData
import ge.tnet.superapp.features.filter.common.model.FiltersItemType
import ge.tnet.superapp.features.filter.common.model.MiniFilterGroup
import ge.tnet.superapp.features.filter.common.model.SelectedProperty
import ge.tnet.superapp.features.home.api.models.dashboard.IDashboardSectionStateModel
import ge.tnet.superapp.features.home.common.models.product.ProductModel
import app.coroutines.closeableScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import productlisting.helper.ProductsFilterActionHelper
import productlisting.helper.ProductsPagerProvider
import listingstate.FilterListingState
import app.navigation.args.ProductsScreenArgs
import app.paginator.DefaultPaginator
import pricerange.priceRangeCount
import productdefaults.emptyProductsWithCategoryState
import productlisting.ProductsRepositoryImpl
import app.filter.event.FilterScreenEvent
import product.listing.coroutines.LoadDashboardProducts
import product.listing.coroutines.ProductsWithCategoriesLoader

/**
 * The savedStateHandle is a plain constructor parameter. Only the init block reads it. The action
 * dispatcher goes to SuperViewModel, and onAction uses it for navigation.
 */
internal class ProductsScreenViewModel(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    val dashboardRepository: DashboardSectionsRepository,
    val listingRepository: ProductsRepositoryImpl,
    val filtersRepository: FiltersRepository,
    private val ioDispatcher: AddressDispatchers,
    private val pagingSourceFactory: ProductsPagerProvider,
    private val sectionLoader: ProductsFilterActionHelper
) : SuperViewModel(actionDispatcher) {

    /**
     * Assigned once in init from saved-state values. GetData reads destination from it, and
     * FiltersSubmitted reads the section, category and vendor ids from it.
     */
    val listingArgs: ProductsScreenArgs

    /**
     * Holds the single screen state that every event handler updates. The same flow instance is
     * passed to each pager that createPager builds.
     */
    val state: MutableStateFlow<FilterListingState>

    /**
     * Declared lateinit but first assigned in init, so LoadNextItems can use it right away.
     * FiltersSubmitted replaces it with a pager built from the submitted filters.
     */
    lateinit var products: DefaultPaginator<Int, ProductModel>

    fun onStart() {}

    /**
     * Runs ProductsWithCategoriesLoader for this view model on viewModelScope's default
     * dispatcher. Only PullRefresh and FiltersSubmitted pass updateSections = true. Every caller
     * ignores the returned Job.
     */
    fun loadProducts(updateSections: Boolean): Job = viewModelScope.launch {
        ProductsWithCategoriesLoader(this@ProductsScreenViewModel, updateSections)(this)
    }

    /**
     * Returns null for the events it consumes here. It returns the event itself for
     * FilterBottomSheetSubmitted, FilterDetailsSubmitted and any unmatched action.
     */
    override fun onAction(event: Action): Action? = when (event) {
        is FilterScreenEvent.FilterAction -> {
            // Takes the sections at the moment of the event, so the helper works on that snapshot
            // even though state may change before the coroutine runs.
            val sections = state.value.sections
            // The helper reports back through this callback. uiState is always replaced, but
            // sections are replaced only when the new state is UiState.OK. For example, a Loading
            // or error state keeps the previously shown sections.
            val updateSections: (UiState, List<IDashboardSectionStateModel>) -> Unit = {
                    newState: UiState,
                    newSections: List<IDashboardSectionStateModel> ->
                state.update {
                    it.copy(
                        uiState = newState,
                        sections = when (newState) {
                            is UiState.OK -> newSections
                            else -> it.sections
                        }
                    )
                }
            }
            val section = event.section
            val filter = event.filterModel
            // Runs on the helper's own dispatcher, not ioDispatcher.
            viewModelScope.launch(sectionLoader.dispatchers.dispatcher) {
                sectionLoader(section, filter, sections, updateSections)
            }

            null
        }
        is FilterScreenEvent.GetData -> {
            // For DASHBOARD, it shows Loading and runs LoadDashboardProducts on the io dispatcher.
            // For PRODUCT_CATEGORIES, it reloads through loadProducts(false). Any other
            // destination loads nothing.
            when (listingArgs.destination) {
                DashboardDestinationTypes.DASHBOARD -> {
                    state.update { it.copy(uiState = UiState.Loading) }
                    viewModelScope.launch(ioDispatcher.io) {
                        LoadDashboardProducts(this@ProductsScreenViewModel)()
                    }
                }

                DashboardDestinationTypes.PRODUCT_CATEGORIES -> loadProducts(false)
                else -> {}
            }
            null
        }


        is FilterBottomSheetSubmitted -> {
            // When receiveOnlyInFiltersScreen is true, the state and products are left alone, but
            // the event is still returned.
            if (!event.receiveOnlyInFiltersScreen) {
                state.update { current ->
                    val filterState = current.filterState ?: FilterStateModel()
                    // Starts from the existing selections, or from a fresh FilterStateModel when
                    // none exist.
                    val selectedProperties = filterState.selectedProperties.toMutableList()
                    val section = event.filterGroupSection
                    // Merges the sheet's items into the selections. Selected items are appended,
                    // and unselected items are removed by id. An item that was already selected is
                    // appended again, which is why the list is made distinct below.
                    for (item in section.items) {
                        if (item.isSelected) {
                            selectedProperties.add(SelectedProperty(item.id, item.title, section.id))
                            continue
                        }
                        selectedProperties.removeIf { it.id == item.id }
                    }
                    // distinctBy keeps the first entry for each id. Example: with 3 distinct
                    // properties, count = priceRangeCount(priceRange) + 3.
                    val distinctProperties = selectedProperties.distinctBy { it.id }
                    val count = priceRangeCount(event.priceRange) + distinctProperties.size
                    val groupsToDisplay = filterState.filterGroupsToDisplay.toMutableList()
                    // This checks every selected property across all groups. So the section's
                    // group is removed only when no property at all remains selected.
                    if (distinctProperties.isEmpty()) {
                        groupsToDisplay.removeIf { it.id == event.filterGroupSection.id }
                    }
                    val priceRange = event.priceRange
                    // a price range that is set also shows the shortcuts group
                    if (!(priceRange?.priceFrom.isNullOrBlank() && priceRange?.priceTo.isNullOrBlank())) {
                        val shortcuts = state.value.filtersData?.items
                            ?.firstOrNull { it.itemsType == FiltersItemType.SHORTCUTS }
                        if (shortcuts != null) {
                            val group = MiniFilterGroup(shortcuts.id, shortcuts.title, shortcuts.itemsType)
                            // Skips adding the shortcuts group when it is already displayed.
                            if (!groupsToDisplay.contains(group)) {
                                groupsToDisplay.add(group)
                            }
                        }
                    }
                    // The positional copy arguments are, in order: selected properties, groups to
                    // display, price range and count.
                    current.copy(
                        filterState = filterState.copy(
                            distinctProperties,
                            ArrayList(groupsToDisplay),
                            priceRange,
                            count
                        )
                    )
                }
                // Reloads only after the state update, so the loader sees the new filters.
                loadProducts(false)
            }
            event
        }


        is FilterScreenEvent.ActiveFilterGroupClicked -> {
            val filtersData: FiltersData? = state.value.filtersData
            // The first detail of the clicked group decides which filter screen opens.
            val group = filtersData?.items?.firstOrNull { it.id == event.groupId }
            //then we get the type of the items in this section
            val itemType = group?.details?.firstOrNull()?.itemType

            //then we can navigate to the full filter screen
            val section = filtersData?.items?.first { it.id == event.groupId }!!

            // CHECKBOX groups open FilterDetailsScreen and pass only this group's selections.
            // Every other type opens FilterBottomSheetScreen with the ids of all selected
            // properties, from every group.
            val route = if (itemType == FiltersItemType.CHECKBOX) {
                //we need to send the selected properties and the price range
                val selectedProperties =
                    arrayListOf<SelectedProperty>().apply {
                        addAll(
                            state.value.filterState?.selectedProperties?.filter { it.groupId == event.groupId }
                                ?: emptyList()
                        )
                    }

                val priceRange = state.value.filterState?.priceRange

                val title = section.title
                val categoryId = state.value.categoryId
                val sectionId = section.id
                val rootCategoryId = ""

                // Collects every item sharing the clicked group's id, then flattens their details
                // into one list for the details screen.
                val sections = arrayListOf<FilterGroupSection>().apply {
                    addAll(state.value.filtersData?.items!!.filter { it.id == section.id })
                }.toList()
                val details = run {
                    val list = arrayListOf<FilterGroup>()
                    sections.forEach {
                        list.addAll(it.details)
                    }
                    list.toList()
                }
                val args = FilterDetailsArgs(
                    title,
                    categoryId,
                    rootCategoryId,
                    sectionId,
                    selectedProperties,
                    priceRange,
                    details
                )
                "FilterDetailsScreen?args=" + encodeArgs(args)
            } else {
                //we need to first get the current section in the filterData using groupId
                val currentSection = state.value.filtersData?.items?.first { it.id == section.id }!!
                val priceRange = state.value.filterState?.priceRange
                // Takes the ids from all groups, not just the clicked one.
                val selectedProperties = arrayListOf<String>().apply {
                    state.value.filterState?.selectedProperties?.forEach {
                        this.add(it.id)
                    }
                }
                val args = FilterArgs(currentSection, priceRange, selectedProperties, false)

                "FilterBottomSheetScreen?args=" + encodeArgs(args)
            }
            // The route string carries all of the screen's input, so both branches must end in an
            // encoded args string.
            actionDispatcher.dispatch(NavigateAction(route))
            null
        }

        is FilterDetailsSubmitted -> {
            // Replaces this group's selections wholesale. Example: if group g held [a, b] and the
            // event brings [b, c], g ends with [b, c], and other groups are unchanged.
            val filterState = state.value.filterState ?: FilterStateModel()
            val selectedProperties = filterState.selectedProperties.toMutableList()
            selectedProperties.removeAll { it.groupId == event.groupId }
            selectedProperties.addAll(event.selectedProperties)
            // The count uses the stored price range, because this event carries no price.
            val count = priceRangeCount(filterState.priceRange) + selectedProperties.size
            val groupsToDisplay = filterState.filterGroupsToDisplay.toMutableList()
            // Hides the group only when none of the merged properties belong to it.
            groupsToDisplay.removeIf { group ->
                group.id == event.groupId && selectedProperties.none { it.groupId == event.groupId }
            }
            // The lists are computed from state.value before the update. Inside the update, the
            // current filterState is kept if present, so its own price range is preserved.
            state.update {
                it.copy(
                    filterState = (it.filterState ?: filterState).let { currentFilterState ->
                        currentFilterState.copy(
                            selectedProperties,
                            ArrayList(groupsToDisplay),
                            currentFilterState.priceRange,
                            count
                        )
                    }
                )
            }
            loadProducts(false)
            event
        }

        is FilterScreenEvent.ClearAllFilters -> {
            // Resets to an empty FilterStateModel, then reloads.
            state.update { it.copy(filterState = FilterStateModel()) }
            loadProducts(false)
            null
        }

        is FilterScreenEvent.ClearFilterGroup -> {
            state.update { current ->
                val filterState = current.filterState
                val group = event.filterGroup
                // Keeps every selection except those of the cleared group. A missing filterState
                // yields an empty list.
                val remainingProperties = filterState?.selectedProperties?.filter { it.groupId != group.id }
                    ?: emptyList()
                // Clearing the SHORTCUTS group, which is the group displayed for a price range,
                // also drops the price range. Other groups keep it.
                val priceRange = if (group.itemType == FiltersItemType.SHORTCUTS || filterState == null) {
                    null
                } else {
                    filterState.priceRange
                }
                val count = priceRangeCount(priceRange) + remainingProperties.size
                // When there was no filterState, it stays null rather than becoming an empty
                // model.
                val newFilterState = if (filterState != null) {
                    val groupsToDisplay = filterState.filterGroupsToDisplay.toMutableList()
                    groupsToDisplay.removeIf { it.id == event.filterGroup.id }
                    filterState.copy(remainingProperties, ArrayList(groupsToDisplay), priceRange, count)
                } else {
                    null
                }
                current.copy(filterState = newFilterState)
            }
            loadProducts(false)
            null
        }

        is FilterScreenEvent.PullRefresh -> {
            // Marks a pull refresh with refreshType 2 and resets isEndReached so paging can
            // continue. It then reloads with updateSections = true.
            state.update { it.copy(uiState = UiState.Refreshing, refreshType = 2, isEndReached = false) }
            loadProducts(true)
            null
        }

        is FilterScreenEvent.NavigateToFilters -> {
            // Passes the current category, filters and filter data to the full filter screen.
            val route = "FilterScreen?args=" + encodeArgs(
                FilterScreenArgs(
                    state.value.categoryId,
                    state.value.filterState,
                    state.value.filtersData
                )
            )
            actionDispatcher.dispatch(NavigateAction(route))
            null
        }

        is FiltersSubmitted -> {
            // Stores the submitted filters with refreshType 1 and reloads. A new paginator is then
            // built below from those filters.
            state.update { it.copy(filterState = event.filterState, refreshType = 1) }
            loadProducts(true)
            // Empty ids become null, matching the arguments init passes to createPager.
            val sectionId = listingArgs.sectionId.takeIf { it.isNotEmpty() }
            val categoryId = listingArgs.categoryId.takeIf { it.isNotEmpty() }
            val vendorId = listingArgs.vendorId.takeIf { it.isNotEmpty() }
            val selectedIds = state.value.filterState?.selectedProperties?.map { it.id }
                ?.takeIf { it.isNotEmpty() }
            // Blank text becomes null. Non-numeric text would make toInt throw
            // NumberFormatException.
            val priceFrom = state.value.filterState?.priceRange?.priceFrom
                ?.takeIf { it.isNotEmpty() }
                ?.toInt()
            val priceTo = state.value.filterState?.priceRange?.priceTo
                ?.takeIf { it.isNotEmpty() }
                ?.toInt()
            // Replaces the paginator so later LoadNextItems calls page with the submitted property
            // ids and price bounds.
            products = pagingSourceFactory.createPager(
                closeableScope(),
                state,
                sectionId,
                categoryId,
                vendorId,
                selectedIds,
                priceFrom,
                priceTo
            )
            null
        }

        is FilterScreenEvent.LoadNextItems -> {
            // Shows LoadingMore, then asks the current paginator for its next page on the io
            // dispatcher.
            state.update { it.copy(uiState = UiState.LoadingMore) }
            viewModelScope.launch(ioDispatcher.io) {
                products.loadNextItems()
            }
            null
        }

        is FilterScreenEvent.UpdateSearchInput -> {
            // Only stores the query. Nothing is reloaded here.
            state.update { it.copy(searchQuery = event.searchQuery) }
            null
        }

        else -> event
    }

    init {
        //need to get all arguments
        val title = savedStateHandle.get<String>("displayName")?.trim() ?: ""
        val wrapper = savedStateHandle.get<FilterWrapper>("filterWrapper")
            ?: throw NullPointerException("parcel value not found")
        val categoryId = savedStateHandle.get<String>("categoryId")?.trim() ?: ""
        val sectionId = savedStateHandle.get<String>("sectionId")?.trim() ?: ""
        val vendorId = savedStateHandle.get<String>("vendorId")?.trim() ?: ""
        val displayBackButton = savedStateHandle.get<Boolean>("displayBackButton") ?: false
        val destination = savedStateHandle.get<DashboardDestinationTypes>("destination")
            ?: throw NullPointerException("parcel value not found")
        val itemRatio = savedStateHandle.get<ImageType>("itemRatio")
            ?: throw NullPointerException("parcel value not found")
        val showSearchBox = savedStateHandle.get<Boolean>("showSearchBox") ?: false
        val showBottomBar = savedStateHandle.get<Boolean>("showBottomBar") ?: false
        val autoFocusSearch = savedStateHandle.get<Boolean>("autoFocusSearch") ?: false


        val args = ProductsScreenArgs(
            displayName = title,
            filterWrapper = wrapper,
            categoryId = categoryId,
            sectionId = sectionId,
            vendorId = vendorId,
            displayBackButton = displayBackButton,
            destination = destination,
            itemRatio = itemRatio,
            showSearchBox = showSearchBox,
            showBottomBar = showBottomBar,
            autoFocusSearch = autoFocusSearch
        )
        // This must be assigned before onAction can read destination or the ids.
        listingArgs = args

        // The filters carried in the navigation wrapper become the initial filtersData value.
        val filters = wrapper.filters

        // Starts in UiState.Loading, with products and categories taken from
        // emptyProductsWithCategoryState().
        state = MutableStateFlow(
            FilterListingState(
                UiState.Loading,
                title,
                categoryId,
                itemRatio,
                destination,
                emptyProductsWithCategoryState().products,
                emptyProductsWithCategoryState(),
                emptyList(),
                false,
                displayBackButton,
                "",
                filters,
                false,
                null,
                null,
                true,
                2,
                false
            )
        )


        // The first paginator uses the navigation ids but no property or price filters.
        products = pagingSourceFactory.createPager(
            closeableScope(),
            state,
            sectionId.takeIf { it.isNotEmpty() },
            categoryId.takeIf { it.isNotEmpty() },
            vendorId.takeIf { it.isNotEmpty() },
            null,
            null,
            null
        )

        // Dispatched last, after listingArgs, state and products are all assigned.
        actionDispatcher.dispatch(FilterScreenEvent.GetData)
    }

}

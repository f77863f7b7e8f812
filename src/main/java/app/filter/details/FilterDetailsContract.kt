/*
 * Defines the contract for a filter details screen: the parcelable arguments that open it, the
 * immutable state it renders, and the commands its view accepts. The model exposes state as a
 * MutableStateFlow of FilterDetailsState, so a new state is published by replacing the whole
 * value. The arguments carry the selected properties, an optional price range and preloaded
 * groups. The state holds search, grouped items, the selected group and paging flags.
 */
package app.filter.details

import android.os.Parcelable
import app.mvi.ArgsMarker
import app.mvi.ScreenModel
import app.mvi.ScreenCommands
import ge.tnet.superapp.features.filter.common.model.DetailsItem
import ge.tnet.superapp.features.filter.common.model.FilterDetailsType
import ge.tnet.superapp.features.filter.common.model.FilterGroup
import ge.tnet.superapp.features.filter.common.model.PriceRange
import ge.tnet.superapp.features.filter.common.model.SelectedProperty
import grouplist.GroupList
import kotlinx.parcelize.Parcelize
import search.SearchState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow

interface FilterDetailsContract: ScreenModel<FilterDetailsContract.FilterDetailsArgs, FilterDetailsContract.FilterDetailsState, FilterDetailsContract.FilterDetailsView, Any> {
    /**
     * Overridden as a MutableStateFlow so holders of the contract can both read and replace the
     * current state.
     */
    override val state: MutableStateFlow<FilterDetailsState>

    @Parcelize
    data class FilterDetailsArgs(
        val title: String,
        val categoryId: String,
        val sectionId: String,
        val groupId: String,
        val selectedProperties: List<SelectedProperty>,
        val itemsType: FilterDetailsType,
        val priceRange: PriceRange?,
        val preload: List<FilterGroup>,
    ): ArgsMarker, Parcelable {
        // Serves callers that omit itemsType, filling in FilterDetailsType.CHECKBOX before
        // delegating to the primary constructor.
        constructor(
            title: String,
            categoryId: String,
            sectionId: String,
            groupId: String,
            selectedProperties: List<SelectedProperty>,
            priceRange: PriceRange?,
            preload: List<FilterGroup>,
        ): this(
            title,
            categoryId,
            sectionId,
            groupId,
            selectedProperties,
            FilterDetailsType.CHECKBOX,
            priceRange,
            preload
        )

        // Prints the short label "Args" in place of the class name, listing every property in
        // declaration order.
        override fun toString(): String =
            "Args(title=$title, categoryId=$categoryId, sectionId=$sectionId, groupId=$groupId, " +
                "selectedProperties=$selectedProperties, itemsType=$itemsType, priceRange=$priceRange, preload=$preload)"
    }

    /**
     * Every field has a default, so FilterDetailsState() is an empty state. It has no items or
     * selected group, currentPage is 0, it is not loading, canLoadMore is true and searchCount is
     * 0.
     */
    data class FilterDetailsState(
        val searchState: SearchState = SearchState(),
        val data: ImmutableList<GroupList<DetailsItem>> = persistentListOf(),
        val selectedItemsGroup: GroupList<DetailsItem>? = null,
        val currentPage: Int = 0,
        val isLoadingMore: Boolean = false,
        val canLoadMore: Boolean = true,
        val searchCount: Int = 0,
    ) {
        /**
         * Uses the short label "State" and lists all seven properties.
         */
        override fun toString(): String =
            "State(searchState=$searchState, data=$data, selectedItemsGroup=$selectedItemsGroup, " +
                "currentPage=$currentPage, isLoadingMore=$isLoadingMore, canLoadMore=$canLoadMore, searchCount=$searchCount)"
    }

    // ========== View ==========
    interface FilterDetailsView : ScreenCommands {

        fun dismiss()

        fun onApply()

        /**
         * Takes the DetailsItem that the view reports as chosen.
         */
        fun onItemSelected(item: DetailsItem)

        /**
         * Receives each new search text, and onClearSearch handles clearing it.
         */
        fun onSearchQueryChanged(query: String)

        fun onClearSearch()

    }
}

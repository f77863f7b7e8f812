/*
 * Defines the filter screen's contract: its arguments, state, view commands and effect type, tied
 * together through ScreenModel. ArgsToStateMapper turns FilterScreenArgs into the first
 * FilterScreenState. After that, the exposed MutableStateFlow carries each new state.
 * FilterScreenView lists the user actions the screen can send, such as selecting items, changing
 * ranges or asking for results.
 */
package filter.screen

import android.os.Parcelable
import app.mvi.ArgsMarker
import app.mvi.ScreenModel
import app.mvi.ScreenReducer
import app.mvi.ScreenCommands
import app.ui.action2.IdentifiedAction
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.filter.common.model.FilterGroup
import ge.tnet.superapp.features.filter.common.model.FilterStateModel
import ge.tnet.superapp.features.filter.common.model.FiltersData
import ge.tnet.superapp.features.filter.common.model.FiltersItem
import ge.tnet.superapp.features.filter.common.model.MiniFilterGroup
import ge.tnet.superapp.features.filter.common.model.PriceRange
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.parcelize.Parcelize

interface FilterScreenContract :
    ScreenModel<
        FilterScreenContract.FilterScreenArgs,
        FilterScreenContract.FilterScreenState,
        FilterScreenContract.FilterScreenView,
        FilterScreenContract.FilterScreenEffect
    > {
    // This is a MutableStateFlow rather than a read-only flow, so whoever holds the contract can
    // publish a new state by replacing its value.
    override val state: MutableStateFlow<FilterScreenState>

    // Parcelize generates the Parcelable code, so these arguments can be put into a Bundle. Both
    // filter fields may be null; the mapper replaces them with defaults.
    @Parcelize
    data class FilterScreenArgs(
        val categoryId: String,
        val selectedFilters: FilterStateModel?,
        val filterData: FiltersData?
    ) : ArgsMarker, Parcelable

    data class FilterScreenState(
        val uiState: UiState,
        val selectedFilters: FilterStateModel,
        val data: FiltersData,
        val searchCount: Int,
    )

    // Each method here is a command sent from the UI. Selecting and deselecting pass the item
    // together with its group, so the handler knows which section to update.
    interface FilterScreenView : ScreenCommands {
        fun setLoading(loading: Boolean)
        fun clear()
        fun onItemSelected(
            item: FiltersItem,
            group: FilterGroup
        )

        fun onItemDeselected(
            item: FiltersItem,
            group: FilterGroup
        )

        fun showResults()

        /**
         * Passes both the chosen and the original value, along with the key of the filter item
         * being changed.
         */
        fun onRangeChanged(
            selectedValue: String,
            originalValue: String,
            filterItemKey: String,
        )

        fun showPriceRange(range: PriceRange)

        fun showMiniFilterGroup(item: MiniFilterGroup)
    }

    // The effect type is a reducer over identified actions.
    interface FilterScreenEffect : ScreenReducer<IdentifiedAction>
}

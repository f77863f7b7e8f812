/*
 * Defines the filter screen's contract: the arguments it opens with, the state it shows and the
 * commands it sends to its view. LoadingReducer turns the arguments into the first state.
 */
package filters.screen

import android.os.Parcelable
import app.mvi.ArgsMarker
import app.mvi.ScreenModel
import app.mvi.ScreenCommands
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.filter.common.model.FilterGroup
import ge.tnet.superapp.features.filter.common.model.FilterGroupSection
import ge.tnet.superapp.features.filter.common.model.FiltersItem
import ge.tnet.superapp.features.filter.common.model.PriceRange
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.parcelize.Parcelize

interface FiltersContract : ScreenModel<FiltersContract.FilterArgs, FiltersContract.FiltersState, FiltersContract.FiltersView, Any> {
    /**
     * Narrows the inherited state to a MutableStateFlow, so holders of the contract can publish
     * new FiltersState values.
     */
    override val state: MutableStateFlow<FiltersState>

    @Parcelize
    data class FilterArgs(
        val filterGroup: FilterGroupSection,
        val priceRange: PriceRange?,
        val selectedProperties: List<String>,
        val calledFromFiltersScreen: Boolean
    ) : ArgsMarker, Parcelable

    data class FiltersState(
        val uiState: UiState,
        val data: FilterGroupSection,
        val priceRange: PriceRange?
    )

    /**
     * Gives the screen model calls it can make on the view: show a message, close the view, and
     * mark an item as selected or not selected within a group.
     */
    interface FiltersView : ScreenCommands {
        fun showMessage(message: String, title: String)
        fun dismiss()
        fun selectItem(filterItem: FiltersItem, group: FilterGroup)
        fun deselectItem(filterItem: FiltersItem, group: FilterGroup)
    }

}

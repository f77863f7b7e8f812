/*
 * Renders a horizontally centred clear-filters text button for the bottom action panel. It is
 * enabled only when the filter state holds at least one category, status, date bound or price
 * bound. Its click goes through FilterDismissAction.
 */
package orderhistory

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import app.ui.action2.ActionDispatcher
import app.theme.sizes.LocalAppColors
import orderhistory.filter.OrderHistoryFilterState

class BottomPanelContent(private val state: OrderHistoryFilterState, private val viewModel: FocusManager, private val eventHandler: ActionDispatcher) {

    @Composable
    fun Content(bottomActionPanelScope: ColumnScope) {
        // align is a ColumnScope extension, so it has to be resolved inside the scope the caller
        // passes in.
        val alignModifier = with(bottomActionPanelScope) { Modifier.align(Alignment.CenterHorizontally) }
        val s = state
        val noSelectedCategories = s.selectedCategories.isNullOrEmpty()
        val noSelectedStatuses = s.selectedStatuses.isNullOrEmpty()
        // A lone bound is enough: a start date with no end date still counts as a date range.
        val noDateRange = s.minDate == null && s.maxDate == null
        // Prices are strings, so an empty string counts as unset, just like null.
        val noPriceRange = s.minPrice.isNullOrEmpty() && s.maxPrice.isNullOrEmpty()
        // The clear button is enabled as soon as any filter is set.
        val commandActionBarInput = !(noSelectedStatuses && noSelectedCategories && noDateRange && noPriceRange)
        TextButton(
            onClick = FilterDismissAction(s, viewModel, eventHandler),
            modifier = alignModifier,
            enabled = commandActionBarInput,
            colors = ButtonDefaults.textButtonColors(
                contentColor = LocalAppColors.current.accent.primary,
                disabledContentColor = LocalAppColors.current.text.disabled
            )
        ) {
            ClearFiltersButtonContent(s).Content(this)
        }
    }

}

/*
 * Lays out the from and to date fields side by side in a full-width row spaced by the theme's
 * field spacing. minDate feeds the first field and maxDate the second.
 */
package orderhistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.sizes.LocalSuperSizes
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.R
import orderhistory.filter.OrderHistoryFilterState

class DateRangeRowContent(private val state: OrderHistoryFilterState) {

    @Composable
    fun Content() {
        val rowModifier = Modifier.fillMaxWidth()
        Row(
            rowModifier,
            horizontalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.fieldSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Computed once, so both fields always get the same loading flag.
            val isLoading = state.uiState is UiState.Loading
            // Equal weights of 1 with fill set to true split the row width evenly, so the two
            // fields always have the same width.
            DateFilterField(Modifier.weight(1f, true), state.minDate, stringResource(R.string.order_history_filter_from), true, isLoading)
            DateFilterField(Modifier.weight(1f, true), state.maxDate, stringResource(R.string.order_history_filter_to), false, isLoading)
        }
    }

}

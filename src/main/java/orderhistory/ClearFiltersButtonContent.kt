/*
 * Draws the clear-filters label in the theme's button style, hidden behind a rounded placeholder
 * while the filter state is loading.
 */
package orderhistory

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import app.ui.extensions.defaultPlaceholder
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import orderhistory.filter.OrderHistoryFilterState

class ClearFiltersButtonContent(private val state: OrderHistoryFilterState) {

    @Composable
    fun Content(rowScope: RowScope) {
        // The placeholder flag follows UiState.Loading, the same condition under which
        // FilterDismissAction ignores clicks.
        val defaultPlaceholderModifier = Modifier.defaultPlaceholder(state.uiState is UiState.Loading, RoundedCornerShape(LocalSuperSizes.current.radius.placeholder))
        Text(stringResource(R.string.order_history_filter_clear_filters), defaultPlaceholderModifier, style = LocalSuperTypography.current.button)
    }

}

/*
 * Lays out one checkable row per category in a full-width column spaced by the theme's item
 * spacing. Each row's checked flag comes from the selected category ids, and its click is a
 * CategoryClickAction bound to that row's category, so selection changes leave through the
 * dispatcher rather than through local state.
 */
package orderhistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.sizes.SuperTheme
import app.ui.action2.ActionDispatcher
import androidx.compose.ui.focus.FocusManager
import orderhistory.filter.OrderHistoryFilterState
import ge.tnet.superapp.core.ui.models.UiState
import widgets.drawRow

@Composable
internal fun CategoryListContent(
    state: OrderHistoryFilterState,
    navigator: FocusManager,
    dispatcher: ActionDispatcher
) {
    val itemSpacing = SuperTheme.LocalSuperImages.current.spacing.itemSpacing
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(itemSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        for (category in state.categories) {
            drawRow(
                title = category.title,
                modifier = Modifier.fillMaxWidth(),
                checked = state.selectedCategories?.any { it == category.id } == true,
                enabled = state.uiState is UiState.Loading,
                clicked = CategoryClickAction(
                    state,
                    navigator,
                    dispatcher,
                    category
                )
            )
        }
    }
}

/*
 * Draws one selectable category chip. It shimmers while the screen loads and swaps its colors when
 * selected. A click hands the item's key to a KeyClickHandler built from the current UI state.
 */
package app.lifecycle2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme.sizes.SuperTheme
import app.ui.action2.ActionDispatcher
import app.ui.extensions.clickable
import app.ui.extensions.shimmer
import filters.CategoryFilter
import ge.tnet.superapp.core.ui.models.UiState

/**
 * One fuel-type chip of the fuel prices header; a click selects that fuel type
 * (PetrolAction.PetrolCategoryFilter through KeyClickHandler, only while the screen is OK).
 */
@Composable
fun ItemCard(item: CategoryFilter, uiState: UiState, actionDispatcher: ActionDispatcher) {
    val colors = SuperTheme.colors
    // The shimmer and the clip share one shape, so the placeholder matches the chip's rounded
    // outline.
    val shape = RoundedCornerShape(SuperTheme.sizes.corners.medium)
    // Clipping before the background keeps the fill inside the rounded shape. Padding comes after
    // the background and clickable, so both the colored area and the tappable area include it.
    Text(
        text = item.title,
        modifier = Modifier
            .shimmer(visible = uiState == UiState.Loading, shape = shape)
            .clip(shape)
            .background(if (item.isSelected) colors.accent.primary else colors.background.secondary)
            .clickable({ KeyClickHandler(uiState, actionDispatcher)(item.key) }, true)
            .padding(horizontal = SuperTheme.sizes.spacing.medium, vertical = SuperTheme.sizes.spacing.small),
        color = if (item.isSelected) colors.background.primary else colors.text.primary,
        style = SuperTheme.typography.bodyText2,
    )
}

/*
 * Renders a horizontally scrolling row of filter chips, one for each DashboardFilter, and
 * highlights the chip that matches the current filter. FilterBar turns off overscroll for
 * everything below it and hands off to FilterBarRowContent. FilterBarRowContent builds a
 * full-width LazyRow and gets its items from FilterRowContent. Each FilterChip compares its own
 * filter with the current one. That comparison picks the chip's container color and disables
 * clicks on the current chip, so a tap only ever reports a different filter.
 */
package app.dashboard2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardFilter
import ge.tnet.superapp.core.ui.models.UiState

/**
 * The state defaults to UiState.OK. The filter may be null when nothing is chosen; then no chip
 * matches, and every chip keeps the chip background and stays clickable.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FilterBar(
    modifier: Modifier = Modifier,
    state: UiState = UiState.OK,
    filterCategories: List<DashboardFilter>,
    filter: DashboardFilter?,
    onFilterClicked: (DashboardFilter) -> Unit
) {
    // No overscroll effect on the filter row
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        FilterBarRowContent(
            modifier = modifier,
            state = state,
            filterCategories = filterCategories,
            filter = filter,
            onFilterClicked = onFilterClicked
        )
    }
}

@Composable
private fun FilterBarRowContent(
    modifier: Modifier,
    state: UiState,
    filterCategories: List<DashboardFilter>,
    filter: DashboardFilter?,
    onFilterClicked: (DashboardFilter) -> Unit
) {
    // The theme's item spacing is used both as the row's side padding and as the gap between
    // chips, so the outer edges and the inner gaps are equal.
    val modifier1 = modifier.fillMaxWidth()
    val spacing = LocalSuperImages.current.spacing.item
    LazyRow(
        modifier = modifier1,
        contentPadding = PaddingValues(horizontal = spacing),
        horizontalArrangement = Arrangement.spacedBy(spacing)
    ) {
        FilterRowContent(
            filters = filterCategories,
            state = state,
            onFilterClick = onFilterClicked,
            filter = filter
        )
    }
}

@Composable
fun FilterChip(
    modifier: Modifier = Modifier,
    onFilterClick: (DashboardFilter) -> Unit,
    filter: DashboardFilter,
    otherFilter: DashboardFilter?
) {
    // Selection uses equality between this chip's filter and otherFilter. A null otherFilter never
    // matches.
    val selected = filter == otherFilter
    val containerColor = if (selected) {
        LocalSuperColors.current.primary.container
    } else {
        LocalSuperColors.current.background.chip
    }
    // The clickable is disabled while the chip is selected, so tapping the active chip has no
    // effect. FilterSelectAction binds this chip's filter, so the callback gets the filter that
    // was tapped. The clip uses the same corner radius as the Surface shape, which keeps the
    // ripple inside the rounded outline.
    Surface(
        modifier = modifier.fillMaxWidth()
            .clip(RoundedCornerShape(LocalSuperImages.current.cornerRadius.chip))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = !selected,
                onClick = FilterSelectAction(onFilterClick, filter)
            ),
        shape = RoundedCornerShape(LocalSuperImages.current.cornerRadius.chip),
        color = containerColor,
        border = BorderStroke(
            width = LocalSuperImages.current.components.borderWidth,
            color = LocalSuperColors.current.border.primary
        )
    ) {
        FilterTitleText(filter)
    }
}

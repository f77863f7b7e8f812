/*
 * Renders a horizontal row of time chips from a reservation configuration and reports the tapped
 * time string upward. ServiceList draws one ServiceChip per entry. When its selected flag is true,
 * it also scrolls to centre the first entry marked selected. ServiceChip is disabled for
 * unavailable items and ignores taps when its own selected argument is true. chipContentColor
 * picks border and text colours from availability, selection and an accent flag.
 */
package app.reservation.days

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperDimensions
import app.theme.sizes.LocalSuperTypography
import androidx.compose.foundation.interaction.MutableInteractionSource
import app.ui.utils.centerItem
import app.ui.extensions.placeholder
@Composable
fun ServiceList(
    modifier: Modifier = Modifier,
    configuration: ReservationTimeListComponentConfiguration,
    selected: Boolean,
    onSelect: (String) -> Unit,
) {
    val listState = rememberLazyListState()
    val list = configuration.timeList
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = LocalSuperDimensions.current.spacing.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(LocalSuperDimensions.current.spacing.itemSpacing),
    ) {
        // Times serve as item keys, so they must be unique within the list. Each chip's selected
        // argument comes from the item itself, not from ServiceList's selected flag.
        items(list, key = { it.time }) { time ->
            ServiceChip(
                item = time,
                selected = time.selected,
                onSelect = onSelect
            )
        }
    }
    // The effect restarts whenever a different list instance arrives. If no entry is selected,
    // indexOfFirst gives -1 and it returns without scrolling.
    if (selected) {
        // Brings the first selected time into view.
        LaunchedEffect(list) {
            val index = list.indexOfFirst { it.selected }
            if (index == -1) return@LaunchedEffect
            listState.centerItem(index)
        }
    }
}


@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ServiceChip(
    modifier: Modifier = Modifier,
    item: ReservationTimeItem,
    selected: Boolean = false,
    onSelect: (String) -> Unit,
) {
    // The background is the accent colour at full alpha for unselected items and fully transparent
    // for selected ones, so a selected chip shows only its border. Disabled chips use the accent
    // at 30% alpha.
    Chip(
        modifier = modifier
            .height(LocalSuperDimensions.current.sizes.chipHeight)
            .width(LocalSuperDimensions.current.sizes.chipWidth)
            .placeholder(selected)
            .height(LocalSuperDimensions.current.sizes.chipHeight),
        enabled = item.available,
        interactionSource = MutableInteractionSource(),
        shape = RoundedCornerShape(LocalSuperDimensions.current.radius.chip),
        border = BorderStroke(
            LocalSuperDimensions.current.sizes.borderWidth,
            chipContentColor(item.available, item.selected, accentAvailable = true)
        ),
        colors = ChipDefaults.chipColors(
            backgroundColor = LocalSuperColors.current.accent.main.copy(alpha = if (item.selected) 0.0f else 1.0f),
            disabledBackgroundColor = LocalSuperColors.current.accent.main.copy(alpha = 0.3f),
        ),
        onClick = remember(onSelect, selected, item) {
            {
                // This checks the selected parameter rather than item.selected. A chip given
                // selected = true never fires onSelect, while with the default false every enabled
                // tap reports item.time.
                if (!selected) {
                    onSelect(item.time)
                }
            }
        },
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = item.time,
                color = chipContentColor(item.available, item.selected),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalSuperTypography.current.bodyText2,
            )
        }
    }
}




/**
 * Example: available=false with accentAvailable=true gives accent main at alpha 0.5.
 * available=true with selected=true gives primary main whatever the accent flag. Available and
 * unselected gives accent main only when accentAvailable is true, otherwise the secondary text
 * colour.
 */
@Composable
fun chipContentColor(
    available: Boolean,
    selected: Boolean,
    accentAvailable: Boolean = false
): Color {
    val colors = LocalSuperColors.current
    if (!available) {
        val contentColor = if (accentAvailable) {
            colors.accent.main
        } else {
            colors.text.secondary
        }
        return contentColor.copy(alpha = 0.5f)
    }
    val baseColor = if (selected) {
        colors.primary.main
    } else if (accentAvailable) {
        colors.accent.main
    } else {
        colors.text.secondary
    }
    return baseColor
}

/*
 * Draws the horizontally scrolling row of selected filter groups: a leading clear-all item, then
 * one chip per group. Each chip reports taps on its body and on its close icon through separate
 * callbacks that carry the group. The row holds no state of its own. The caller supplies the list
 * and decides what each callback does.
 */
package filter.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ge.tnet.superapp.features.filter.common.model.MiniFilterGroup
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperColors

@Composable
fun SelectedFilterGroups(
    modifier: Modifier = Modifier,
    selectedFilterGroups: ArrayList<MiniFilterGroup>,
    onClearAllClicked: () -> Unit,
    onRemoveFilterGroupClicked: (MiniFilterGroup) -> Unit,
    onFilterGroupClicked: (MiniFilterGroup) -> Unit,
) {
    LazyRow(
        // As high as its chips: the listing and the filter screen place it with a wrap-content height.
        modifier = modifier,
        contentPadding = PaddingValues(
            horizontal = LocalSuperImages.current.spacing.horizontalPadding,
            vertical = LocalSuperImages.current.spacing.verticalPadding
        ),
        horizontalArrangement = Arrangement.spacedBy(LocalSuperImages.current.spacing.itemGap),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The clear-all item uses the fixed key 0 and each chip uses its group id, so ids must be
        // unique and none may equal 0, because LazyRow rejects duplicate keys. Stable keys also
        // let a chip keep its composition when groups before it are added or removed.
        item(key = 0) { ShowAllItem(onClick = onClearAllClicked) }
        items(
            items = selectedFilterGroups,
            key = { it.id },
            contentType = { it }
        ) { item ->
            MiniFilterGroupChip(
                group = item,
                onClick = onFilterGroupClicked,
                onRemove = onRemoveFilterGroupClicked,
            )
        }

    }
}

/**
 * The Surface click and the nested IconButton are separate targets. A tap on the close icon calls
 * only onRemove, while a tap elsewhere on the chip calls onClick. Clipping to the same rounded
 * shape keeps the press ripple inside the chip's corners.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MiniFilterGroupChip(
    group: MiniFilterGroup,
    onClick: (MiniFilterGroup) -> Unit,
    onRemove: (MiniFilterGroup) -> Unit,
) {
    Surface(
        onClick = { onClick(group) },
        modifier = Modifier
            .wrapContentSize()
            .clip(RoundedCornerShape(LocalSuperImages.current.size.small)),
        shape = RoundedCornerShape(LocalSuperImages.current.size.small),
        color = LocalSuperColors.current.background.chip,
        elevation = 1.dp,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = group.title)
            IconButton(onClick = { onRemove(group) }) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}

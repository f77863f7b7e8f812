/*
 * Flattens a list of groups into one LazyColumn. Each non-empty group becomes a header item
 * followed by one lazy item per element, and an optional footer ends the list. Headers and
 * elements share itemPadding, so their contents line up horizontally.
 */
package app.ui.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import grouplist.GroupList
import kotlinx.collections.immutable.ImmutableList

/**
 * A list of titled groups: each group with items gets its title as a header (kept on top while
 * its items scroll, with [stickyHeaders]), then its items, each padded by [itemPadding] and
 * followed by [divider] but the last; [footer] closes the list.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T> GroupedList(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(),
    stickyHeaders: Boolean = false,
    itemPadding: PaddingValues = PaddingValues(),
    items: ImmutableList<GroupList<T>>,
    divider: (@Composable () -> Unit)? = null,
    itemContent: @Composable (T) -> Unit,
    footer: (@Composable () -> Unit)? = null,
) {
    LazyColumn(modifier = modifier, state = state, contentPadding = contentPadding) {
        // Groups are emitted in list order. An empty group is dropped whole, header included, so
        // no title ever stands alone.
        items.forEach { group ->
            if (group.items.isEmpty()) return@forEach
            // The header gets an opaque primary background, so rows that scroll under a sticky
            // header are hidden behind it rather than showing through.
            val header: @Composable () -> Unit = {
                Text(
                    text = group.title,
                    style = LocalSuperTypography.current.sectionTitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(LocalSuperColors.current.background.primary)
                        .padding(itemPadding)
                        .padding(vertical = LocalSuperSizes.current.spacing.small),
                )
            }
            // stickyHeader is the experimental foundation API that the opt-in above permits;
            // without stickyHeaders the header scrolls away like any other item.
            if (stickyHeaders) stickyHeader { header() } else item { header() }
            group.items.forEachIndexed { index, item ->
                item {
                    androidx.compose.foundation.layout.Box(modifier = Modifier.padding(itemPadding)) { itemContent(item) }
                    // The divider shares the element's lazy item and comes after it. For a group
                    // of three, dividers follow indices 0 and 1 only, so nothing separates a
                    // group's last element from the next header.
                    if (divider != null && index < group.items.lastIndex) divider()
                }
            }
        }
        // The footer is added once after all groups, even when every group was empty and skipped.
        if (footer != null) item { footer() }
    }
}

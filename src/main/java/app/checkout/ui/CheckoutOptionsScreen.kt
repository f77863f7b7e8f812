/*
 * Lays out the railway subscription options as a lazy vertical list of bordered rows, each with a
 * title, a one-line detail and a switch. The subscriptions flow from CheckoutOptionsContent to
 * CheckoutOptionItemContent for each index, which builds a CheckoutOptionRow with a remembered
 * action carrying the item's id. A switch change passes through ToggleCallbackAdapter and
 * ToggleOnClickAction back to the toggle callback with that id. The checked look comes only from
 * item.switchState, so the switch moves only once the caller supplies a new state.
 */
package app.checkout.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.theme.sizes.SuperTheme
import payment.railway.RailwaySubscription as OptionItem
import payment.railway.RailwaySubscriptions
import theme.AppTheme

@Composable
fun CheckoutOptionsContent(
    modifier: Modifier = Modifier,
    state: RailwaySubscriptions,
    toggle: (String) -> Unit,
) {
    // The list is read once per composition, and the key mapper, the content-type mapper and the
    // row builders all index this same list.
    val items = state.subscriptions

    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(SuperTheme.LocalSuperImages.current.spacing.medium),
    ) {
        // Keys are item ids, so ids must be unique in the list, because Compose rejects a repeated
        // key. They keep a row's remembered state with its item when the list reorders. The
        // content type for each row is the item object itself.
        items(
            count = items.size,
            key = IndexedItemTitleMapper(items, ItemTitleMapper),
            contentType = IndexedItemIdentityMapper(items, ItemIdentityMapper),
        ) { index ->
            CheckoutOptionItemContent(
                items = items,
                onToggle = toggle,
            ).invoke(scope = this, index = index)
        }
    }
}

@Composable
fun CheckoutOptionRow(
    modifier: Modifier = Modifier,
    item: OptionItem,
    onToggle: () -> Unit
) {
    val colors = AppTheme.colors

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(AppTheme.dimens.sizes.itemHeight)
            .clip(RoundedCornerShape(AppTheme.dimens.spacing.medium))
            .border(
                AppTheme.dimens.sizes.borderWidth,
                colors.border.primary,
                RoundedCornerShape(AppTheme.dimens.spacing.medium)
            )
            .padding(
                start = AppTheme.dimens.spacing.small,
                top = AppTheme.dimens.spacing.medium,
                end = AppTheme.dimens.spacing.medium,
                bottom = AppTheme.dimens.spacing.medium,
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The switch has no weight, so it is measured first, and this column, the only weighted
        // child, takes the rest of the row's width.
        Column(
            modifier = Modifier.weight(0.8f),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing.large),
        ) {
            Text(
                text = item.title,
                color = colors.text.primary,
                style = AppTheme.typography.title,
            )
            // The detail is cut to one line ending in an ellipsis, which keeps it inside the row's
            // fixed height.
            Text(
                text = item.detail,
                color = colors.text.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.caption,
            )
        }
        // The adapter is remembered for each onToggle and the interaction source once per row, so
        // neither is rebuilt on recomposition.
        Switch(
            checked = item.switchState,
            onCheckedChange = remember(onToggle) { ToggleCallbackAdapter(onToggle) },
            thumbContent = ScreenComposables.screenComposable,
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = colors.accent.primary,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = colors.border.primary,
                uncheckedBorderColor = colors.border.primary,
            ),
            interactionSource = remember { MutableInteractionSource() },
        )
    }
}

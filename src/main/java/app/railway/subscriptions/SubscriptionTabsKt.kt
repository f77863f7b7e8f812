/*
 * Draws a two-tab row inside a rounded, bordered outline with a thin vertical separator between
 * the tabs, and reports a tap on either label as a SubscriptionAction through select. The
 * highlighted label depends only on state.selectedTab, so the component keeps no selection of its
 * own. The caller must update the state after select for the highlight to move.
 */
package app.railway.subscriptions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import app.ui.extensions.appClickable
import ge.tnet.superapp.R
import theme.AppTheme
import subscription.state.SubscriptionAction
import subscription.state.SubscriptionTabsState

@Composable
internal fun SubscriptionTabs(
    modifier: Modifier = Modifier,
    state: SubscriptionTabsState,
    select: (SubscriptionAction) -> Unit,
) {
    // Clipping comes before the border so the content is cut to the same rounded shape the border
    // traces. The vertical padding is applied last, so it insets the children and also shortens
    // the separator.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .height(AppTheme.dimens.sizes.tabRowHeight)
                .clip(RoundedCornerShape(AppTheme.dimens.corners.regular))
                .border(
                    AppTheme.dimens.sizes.stroke,
                    AppTheme.colors.stroke.main,
                    RoundedCornerShape(AppTheme.dimens.corners.regular),
                )
                .padding(vertical = AppTheme.dimens.spacing.regular),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both tabs take weight 1, so they split the width left after the fixed-width separator.
        // For example, a 200dp row with a 1dp stroke gives 99.5dp per tab.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            // Only the label is clickable, not the surrounding half, so the touch area is the
            // text's own bounds.
            Text(
                text = stringResource(R.string.railway_subscriptions_subscribe_label),
                modifier = Modifier.appClickable({ select(SubscriptionAction.SUBSCRIBE) }, true),
                style = AppTheme.typography.labelLarge,
                color =
                    if (state.selectedTab == SubscriptionAction.SUBSCRIBE) {
                        // The selected tab uses the primary colour, and the other uses the
                        // secondary text colour.
                        AppTheme.colors.primary.main
                    } else {
                        AppTheme.colors.text.secondary
                    },
            )
        }
        // Vertical separator between the two tabs
        Box(
            modifier =
                Modifier
                    .fillMaxHeight()
                    .width(AppTheme.dimens.sizes.stroke)
                    .background(AppTheme.colors.stroke.main),
        )
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            // Mirrors the first tab for SUBSCRIPTIONS. If selectedTab matches neither action, both
            // labels stay in the secondary colour.
            Text(
                text = stringResource(R.string.railway_subscriptions_list_label),
                modifier = Modifier.appClickable({ select(SubscriptionAction.SUBSCRIPTIONS) }, true),
                style = AppTheme.typography.labelLarge,
                color =
                    if (state.selectedTab == SubscriptionAction.SUBSCRIPTIONS) {
                        AppTheme.colors.primary.main
                    } else {
                        AppTheme.colors.text.secondary
                    },
            )
        }
    }
}

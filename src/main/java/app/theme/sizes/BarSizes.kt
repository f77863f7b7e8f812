package app.theme.sizes

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The inner bottom bar: its height, its back-arrow container's icon and the divider beside it. */
data class BarDimensions(
    val barHeight: Dp = 56.dp,
    val containerIconSize: Dp = 24.dp,
    val dividerWidth: Dp = 1.dp,
) {
    // The railway search section's title accent bar and its banner.
    val indicatorTopOffset: Dp get() = 4.dp
    val indicatorHeight: Dp get() = 16.dp
    val indicatorWidth: Dp get() = 4.dp
    val bannerHeight: Dp get() = 72.dp
}

/** One bottom bar item: icon size and the paddings around its badge and label. */
data class NavigationItemSizes(
    val iconSize: Dp = 24.dp,
    val badgeTopPadding: Dp = 4.dp,
    val itemBottomPadding: Dp = 6.dp,
    val labelTopPadding: Dp = 2.dp,
)


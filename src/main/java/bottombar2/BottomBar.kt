package bottombar2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bottombar.BottomBarSource
import app.bottombar.InnerBottomBarItem
import app.theme.sizes.SuperTheme
import app.theme.sizes.SuperTypography
import app.ui.extensions.routeName

/**
 * Bottom bar container: a tappable box showing the icon of [source].
 *
 * @param modifier Modifier applied to the container.
 * @param source Bar source providing the icon to render; its icon must not be null.
 * @param onBackPressed Callback invoked when the container is tapped.
 */
@Composable
fun BottomBarContainer(
    modifier: Modifier = Modifier,
    source: BottomBarSource,
    onBackPressed: () -> Unit
) {
    // A bounded ripple stays inside the container box. Its colour is the accent at medium alpha,
    // so the press feedback is softer than the accent itself.
    val indication = ripple(
        bounded = true,
        color = SuperTheme.LocalSuperColors.current.accent.primary.copy(alpha = ContentAlpha.medium)
    )
    // Remembered so the same interaction source survives recomposition and in-flight press states
    // are not lost.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            onClick = { onBackPressed() }
        )
    ) {
        // Only reached when BottomBar has already checked getIcon() != null; a null icon here
        // throws NullPointerException.
        Icon(
            painter = painterResource(source.backArrowIcon!!),
            contentDescription = null,
            modifier = Modifier
                .size(SuperTheme.LocalSuperImages.current.dimensions.containerIconSize)
                .align(Alignment.Center),
            tint = SuperTheme.LocalSuperColors.current.text.primary
        )
    }
}

/**
 * A single tappable item in the bottom bar.
 *
 * Renders an icon (with optional badge) above a localized title. The icon is
 * tinted according to whether the item is currently [isSelected].
 *
 * @param isSelected Whether this item is the active one.
 * @param onClick Callback invoked when the item is tapped.
 * @param iconRes Drawable resource for the item icon.
 * @param titleRes String resource for the item label.
 * @param badgeCount Value rendered in a badge; 0 hides the badge entirely.
 * @param interactionSource Interaction source used for the click handling.
 * @param selectedColor Tint used for the icon when selected, and for the ripple.
 * @param unselectedColor Tint used for the icon when not selected.
 */
@Composable
fun BottomBarItem(
    isSelected: Boolean,
    onClick: () -> Unit,
    iconRes: Int,
    titleRes: Int,
    badgeCount: Int = 0,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    selectedColor: Color = LocalContentColor.current,
    unselectedColor: Color = selectedColor.copy(alpha = ContentAlpha.medium)
) {
    // An unbounded ripple can spread past the item's own bounds. The clipToBounds on the item row
    // in BottomBar keeps it inside the bar.
    val indication = ripple(bounded = false, color = selectedColor)
    val labelStyle = remember {
        TextStyle(
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = SuperTypography.fontFamily,
            lineHeight = 16.sp
        )
    }

    // Padding comes before clickable, so the bottom padding is outside the tap and ripple area.
    Column(
        modifier = Modifier
            .wrapContentSize()
            .padding(bottom = SuperTheme.LocalSuperImages.current.navigation.itemBottomPadding)
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = { onClick() }
            )
    ) {
        // Zero and negative counts both render the plain icon with no badge.
        if (badgeCount > 0) {
            BadgedBox(
                badge = {
                    Box(
                        modifier = Modifier
                            .padding(top = SuperTheme.LocalSuperImages.current.navigation.badgeTopPadding)
                            .clip(CircleShape)
                            .background(SuperTheme.LocalSuperColors.current.background.surface)
                    ) {
                        Badge(
                            modifier = Modifier.padding(2.dp),
                            backgroundColor = SuperTheme.LocalSuperColors.current.accent.primary,
                            contentColor = Color.White
                        ) {
                            BadgeCountContent(count = badgeCount)
                        }
                    }
                },
                modifier = Modifier.align(Alignment.CenterHorizontally)
            ) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(SuperTheme.LocalSuperImages.current.navigation.iconSize),
                    tint = if (isSelected) selectedColor else unselectedColor
                )
            }
        } else {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(SuperTheme.LocalSuperImages.current.navigation.iconSize)
                    .align(Alignment.CenterHorizontally),
                tint = if (isSelected) selectedColor else unselectedColor
            )
        }

        // The label colour never changes with selection; only the icon tint does.
        Text(
            text = stringResource(titleRes),
            modifier = Modifier
                .padding(top = SuperTheme.LocalSuperImages.current.navigation.labelTopPadding)
                .align(Alignment.CenterHorizontally),
            color = SuperTheme.LocalSuperColors.current.text.secondary,
            textAlign = TextAlign.Center,
            style = labelStyle
        )
    }
}

/**
 * Bottom bar composite: an optional container button followed by a divider,
 * then a row with one item per entry of [bottomBarStrategy].
 *
 * The container is shown only when [bottomBarStrategy] reports it as selected
 * and provides an icon.
 *
 * @param modifier Modifier applied to the outer row.
 * @param bottomBarStrategy Active [BottomBarSource] driving the container and the items.
 * @param routeTitles Map of route name -> badge value.
 * @param selectedRoute Currently selected route. Used to highlight items.
 * @param onItemClicked Callback on item tap.
 * @param onBackPressed Callback forwarded to the [BottomBarContainer].
 */
@Composable
fun BottomBar(
    modifier: Modifier = Modifier,
    bottomBarStrategy: BottomBarSource,
    routeTitles: Map<String, Int> = emptyMap(),
    selectedRoute: String,
    onItemClicked: (InnerBottomBarItem) -> Unit,
    onBackPressed: () -> Unit
) {
    // The container uses fillMaxHeight plus aspectRatio(1F), so it is a square as wide as
    // barHeight. For example, a 56dp bar gives a 56dp-wide container.
    Row(modifier.height(SuperTheme.LocalSuperImages.current.dimensions.barHeight)) {
        // The container and its divider are shown or hidden together.
        if (bottomBarStrategy.showBottomBar && bottomBarStrategy.backArrowIcon != null) {
            BottomBarContainer(
                modifier = Modifier.fillMaxHeight().aspectRatio(1F),
                source = bottomBarStrategy,
                onBackPressed = { onBackPressed() },
            )
            Box(
                Modifier
                    .fillMaxHeight()
                    .width(SuperTheme.LocalSuperImages.current.dimensions.dividerWidth)
                    .background(SuperTheme.LocalSuperColors.current.outline.divider)
            )
        }

        // weight(1F) gives the items all the width left after the container and divider, or the
        // full bar when those are hidden.
        Row(
            modifier = Modifier
                .weight(1F)
                .fillMaxHeight()
                .background(SuperTheme.LocalSuperColors.current.background.surface)
                .clipToBounds(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Bottom
        ) {
            // Items appear left to right in getItems() order. An empty list leaves an empty
            // surface-coloured row.
            for (item in bottomBarStrategy.items) {
                // Both sides go through routeName(), the same key form used for the badge lookup
                // below.
                val isSelected = selectedRoute.routeName() == item.route.routeName()
                BottomBarItem(
                    isSelected = isSelected,
                    onClick = {
                        onItemClicked(item)
                    },
                    iconRes = item.iconRes,
                    titleRes = item.titleRes,
                    badgeCount = routeTitles[item.route.routeName()] ?: 0,
                    selectedColor = SuperTheme.LocalSuperColors.current.accent.primary,
                    unselectedColor = SuperTheme.LocalSuperColors.current.text.inactive
                )
            }
        }
    }
}

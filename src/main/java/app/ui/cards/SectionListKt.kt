/*
 * Draws a checkout product card from a CheckoutProductComponentStateModel. SectionContainer stacks
 * ItemDetails (image, title, optional subtitle, caller content and count tag), a divider, and
 * SectionItem (price, badges and optional action chip). The showDivider flag passes unchanged into
 * every child, where it becomes the first argument to defaultPlaceholder on each element;
 * ItemDetails also uses it to hide the item count tag. A CommandAction travels from
 * SectionContainer through SectionItem to HeaderBar, which dispatches it through the ambient
 * action handler. Sizes, colors and typography are read from theme composition locals.
 */
package app.ui.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import badge.Badge
import badge.BadgeComponentConfiguration
import checkout5.CheckoutProductComponentStateModel
import app.ui.action2.CommandAction
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import app.theme.superColors
import app.theme.superSizes
import app.theme.superTypography
import app.ui.action2.LocalActionHandler
import app.ui.components.AppDivider
import app.ui.components.FontText
import app.ui.components.border
import app.ui.extensions.clickable
import app.ui.extensions.defaultPlaceholder
import app.ui.image.RemoteImage
import ge.tnet.superapp.R

/**
 * Gives every badge after the first a 7dp start gap, so space only falls between badges. Three
 * badges get 0, 7 and 7 dp; an empty list draws an empty Row.
 */
@Composable
fun SectionList(
    modifier: Modifier,
    items: List<BadgeComponentConfiguration>,
    showDivider: Boolean = false,
) {
    Row(modifier = modifier) {
        items.forEachIndexed { index, item ->
            Badge(
                modifier = modifier
                    .padding(start = if(index > 0) 7.dp else 0.dp)
                    .defaultPlaceholder(showDivider, CircleShape),
                configuration = item
            )
        }
    }
}

/**
 * Footer row with the price at the start and the badge group, plus the optional action chip,
 * pushed to the end.
 */
@Composable
fun SectionItem(
    modifier: Modifier = Modifier,
    state: CheckoutProductComponentStateModel,
    showDivider: Boolean = false,
    action: CommandAction? = null,
) {
    Row(
        modifier = modifier
            .padding(
                horizontal = LocalSuperSizes.current.spacing.contentPadding,
                vertical = LocalSuperSizes.current.spacing.verticalPadding
            )
    ) {
        // A null price becomes an empty string through orEmpty, so the text slot stays in the row.
        FontText(
            Modifier
                .align(Alignment.CenterVertically)
                .defaultPlaceholder(showDivider, CircleShape),
            state.price.orEmpty(),
            LocalSuperColors.current.text.primary,
            14f,
            R.font.tbcx_bold
        )
        // The weight with fill set to true takes all width left after the price and the badge
        // group, which pushes that group to the trailing edge.
        Spacer(modifier = Modifier.weight(1f, true))
        Row(
            horizontalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.badgeSpacing)
        ) {
            SectionList(
                modifier = Modifier.align(Alignment.CenterVertically),
                items = state.badges,
                showDivider = showDivider
            )
            // The chip only appears when an action is passed; SectionContainer's default of null
            // leaves it out.
            if(action != null) {
                HeaderBar(modifier = Modifier.defaultPlaceholder(showDivider, CircleShape), action = action)
            }
        }
    }
}

/**
 * The card shell uses contentPadding as its corner radius. The clip comes before the background,
 * so the background is painted inside the rounded shape and children are clipped to it.
 */
@Composable
fun SectionContainer(
    modifier: Modifier = Modifier,
    state: CheckoutProductComponentStateModel,
    showDivider: Boolean = false,
    action: CommandAction? = null,
    content: (@Composable () -> Unit)? = null,
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(LocalSuperSizes.current.spacing.contentPadding))
            .background(LocalSuperColors.current.background.primary)
    ) {
        // ItemDetails gets a plain Modifier rather than the caller's modifier, so the caller's
        // sizing applies to the outer Column only.
        ItemDetails(
            modifier = Modifier,
            state = state,
            showDivider = showDivider,
            content = content
        )
        AppDivider()
        SectionItem(
            modifier = Modifier.fillMaxWidth(),
            state = state,
            showDivider = showDivider,
            action = action
        )
    }
}

/**
 * Clickable chip. A tap dispatches action.action to the handler, and action.enabled is passed to
 * clickable to control whether taps are taken.
 */
@Composable
fun HeaderBar(
    modifier: Modifier = Modifier,
    action: CommandAction,
) {
    // Read once during composition; the click lambda captures this handler.
    val actionHandler = LocalActionHandler.current
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(LocalSuperSizes.current.spacing.cornerRadius))
            .background(LocalSuperColors.current.brand.light)
            .clickable({
                actionHandler.dispatch(action.action)
            }, action.enabled)
            .padding(vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = action.label,
            modifier = Modifier.padding(start = LocalSuperSizes.current.spacing.textPadding),
            color = LocalSuperColors.current.brand.secondary,
            style = LocalSuperTypography.current.label
        )
        // The icon has a null contentDescription, and its size reuses the contentPadding spacing
        // value.
        Icon(
            painter = painterResource(R.drawable.ic_left),
            contentDescription = null,
            modifier = Modifier.size(LocalSuperSizes.current.spacing.contentPadding),
            tint = LocalSuperColors.current.brand.secondary
        )
    }
}

@Composable
fun ItemDetails(
    modifier: Modifier = Modifier,
    state: CheckoutProductComponentStateModel,
    showDivider: Boolean = false,
    content: (@Composable () -> Unit)? = null
) {
    Row(
        modifier = modifier.padding(
            start = superSizes.spacing.contentPadding,
            bottom = superSizes.spacing.verticalPadding
        )
    ) {
        // The thumbnail is fixed at 80dp with Crop, so images of any aspect ratio fill the square.
        // The clip and the border share the cornerRadius shape.
        RemoteImage(
            state.imageUrl,
            Modifier
                .padding(top = superSizes.spacing.contentPadding)
                .size(80.dp)
                .clip(RoundedCornerShape(superSizes.spacing.cornerRadius))
                .border(1, superColors.border.primary, RoundedCornerShape(superSizes.spacing.cornerRadius))
                .defaultPlaceholder(showDivider, RoundedCornerShape(superSizes.spacing.cornerRadius)),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier
                .padding(
                    start = superSizes.spacing.itemPadding,
                    top = superSizes.spacing.contentPadding,
                    end = superSizes.spacing.itemPadding
                )
                .weight(1f, true)
                .align(Alignment.CenterVertically)
        ) {
            // The title is capped at two lines, and longer text is cut with an ellipsis.
            Text(
                text = state.title,
                modifier = Modifier
                    .wrapContentWidth()
                    .defaultPlaceholder(showDivider, CircleShape),
                color = superColors.text.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = superTypography.title
            )
            val subtitle = state.subtitle
            // The subtitle is drawn only when it is neither null nor empty, so an empty subtitle
            // adds no textSpacing gap.
            if(!subtitle.isNullOrEmpty()) {
                FontText(
                    Modifier
                        .wrapContentWidth()
                        .padding(top = superSizes.spacing.textSpacing)
                        .defaultPlaceholder(showDivider, CircleShape),
                    subtitle,
                    superColors.text.primary,
                    12f,
                    R.font.tbcx_regular
                )
            }
            // The caller's slot is drawn below the subtitle, inside the same weighted column.
            content?.invoke()
        }
        // The count tag needs showDivider to be false and itemCount to be non-null and non-empty.
        // An itemCount of "" draws nothing.
        if(!showDivider) {
            state.itemCount?.let {
                if(it.isNotEmpty()) {
                    // The Row has no end padding, so this box sits against the trailing edge. Only
                    // its bottom-start corner is rounded, and the card's clip shapes its top-end
                    // corner.
                    Box(
                        modifier = Modifier
                            .align(Alignment.Top)
                            .clip(RoundedCornerShape(bottomStart = superSizes.spacing.cornerRadius))
                            .background(superColors.brand.primary)
                    ) {
                        Text(
                            text = it,
                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
                            color = Color.White,
                            style = superTypography.caption
                        )
                    }
                }
            }
        }
    }
}

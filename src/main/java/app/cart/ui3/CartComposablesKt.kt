/*
 * Renders a rounded, bordered cart card with one row per passenger option, then a list of info
 * lines, each with a round bullet and bold text between tags. showCartState drives the card: it
 * passes each entry of state.passengers to showCartItem in order, then passes state.info to
 * showHighlightedList inside the same Column. A quantity change flows up through the
 * changeQuantity callback as the option's type plus a direction. These composables keep no state
 * of their own beyond a remembered text style, so the caller must update the state to show new
 * quantities.
 */
package app.cart.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import app.counter.ui.QuantityStepper
import app.state.ChangeDirection
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperDimens
import app.theme.sizes.SuperFontFamily
import app.text.style.AnnotatedText
import app.ui.extensions.conditional
import app.passengers.state.PassengerOption
import app.passengers.state.PassengerType
import app.passengers.state.PassengersQuantityState
import androidx.compose.foundation.layout.Spacer
import icons.filled.CircleIcon
import theme.AppTheme

/**
 * Emits one full-width Row per string, and applies the caller's modifier to every row; an empty
 * list emits nothing.
 */
@Composable
fun showHighlightedList(
    modifier: Modifier = Modifier,
    items: List<String>
){
    // The index is needed only for the lastIndex check. With three items, only index 2 gets the
    // extra bottom padding, so the list ends with spacing while the gaps between rows stay at the
    // top padding alone.
    items.forEachIndexed { i, info ->
        Row (
            modifier = modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background.surface)
                .padding(
                    start = AppTheme.dimens.spacing.medium,
                    top = AppTheme.dimens.spacing.small,
                    end = AppTheme.dimens.spacing.medium
                )
                .conditional(
                    i == items.lastIndex
                ) { padding(bottom = LocalSuperDimens.current.spacing.small) }
        ) {
            // fillMaxHeight lets the bullet's column span the row's height, and the top padding
            // sets the bullet's offset from the row's top edge.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(top = AppTheme.dimens.spacing.large)
            ) {
                // The icon is tinted and also drawn over a circular background in the same accent
                // color, so it shows as a filled dot. With a null contentDescription,
                // accessibility services treat it as decorative.
                Icon(
                    imageVector = CircleIcon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(AppTheme.dimens.spacing.large)
                        .background(AppTheme.colors.content.accent, CircleShape),
                    tint = AppTheme.colors.content.accent
                )
            }
            Spacer(Modifier.width(AppTheme.dimens.spacing.extraSmall))
            // Text between the <b> and </b> tags gets highlighted
            Text(
                text = AnnotatedText(
                    text = info,
                    decoration = TextDecoration.None,
                    fontWeight = FontWeight.Bold,
                    highlight = "<b>",
                    end = "</b>"
                ),
                color = AppTheme.colors.content.primary,
                style = AppTheme.typography.caption
            )
        }
    }
}
/**
 * Both lists sit in one Column, so the border and the clip enclose the passenger rows and the info
 * lines together. An empty passengers list leaves only the info lines.
 */
@Composable
fun showCartState(
    modifier: Modifier = Modifier,
    state: PassengersQuantityState,
    changeQuantity: (p: PassengerType, direction: ChangeDirection) -> Unit
){
    // The clip and the border use the same corner radius, so the content and the outline match.
    // The padding comes after the border, so it applies inside the outline.
    Column (
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalSuperDimens.current.spacing.small))
            .border(
                width = LocalSuperDimens.current.borders.regular,
                color = LocalSuperColors.current.background.border,
                shape = RoundedCornerShape(LocalSuperDimens.current.spacing.small)
            )
            .padding(top = LocalSuperDimens.current.spacing.small)
    ){
        state.passengers.forEach { order ->
            showCartItem(
                item = order,
                changeQuantity = changeQuantity
            )
        }
        // Called with the default Modifier, so the modifier passed to showCartState does not reach
        // these rows.
        showHighlightedList(
            items = state.info
        )
    }
}

/**
 * Lays out the title, the description and an optional discount tag on the left, with the quantity
 * stepper at the right end.
 */
@Composable
fun showCartItem(
    modifier: Modifier = Modifier,
    item: PassengerOption,
    changeQuantity: (p: PassengerType, direction: ChangeDirection) -> Unit
){
    // remember has no keys, so this style is built once and reused across recompositions of this
    // item.
    val discountStyle = remember {
        TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = SuperFontFamily,
            lineHeight = 16.sp
        )
    }
    Row(
        modifier = modifier
            .padding(
                start = AppTheme.dimens.spacing.small,
                end = AppTheme.dimens.spacing.small,
                bottom = AppTheme.dimens.spacing.tiny
            ),
        verticalAlignment = Alignment.CenterVertically
    ){
        Column {
            Text(
                text = item.title,
                color = AppTheme.colors.content.primary,
                style = AppTheme.typography.body
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing.large),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = item.description,
                    color = AppTheme.colors.content.secondary,
                    style = AppTheme.typography.caption
                )
                // A null discount draws no tag at all; a non-null discount draws its text inside a
                // tinted, rounded box.
                item.discount?.let {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(AppTheme.dimens.corners.small))
                            .background(Color(0xFFBEE9D4).copy(alpha = 0.3f))
                            .padding(
                                horizontal = AppTheme.dimens.spacing.large,
                                vertical = AppTheme.dimens.spacing.micro
                            )
                    ){
                        Text(
                            text = it,
                            color = AppTheme.colors.tag.discount.content,
                            style = discountStyle
                        )
                    }
                }
            }
        }
        // With weight 1f, the Spacer takes all the width left over in the Row, which pushes the
        // stepper to the end.
        Spacer(Modifier.weight(1f))
        // The stepper reports only a direction; the lambda adds item.type so the parent knows
        // which option changed.
        QuantityStepper(
            padding = AppTheme.dimens.spacing.micro,
            state = item.mechanicalCounterState,
            onClick = { direction ->
                changeQuantity(item.type, direction)
            }
        )
    }
}

/*
 * Builds the petrol discount widget from a single PetrolCounterWidgetState, which every composable
 * here reads directly rather than taking separate values. DiscountBlock is the entry point: it
 * stacks a provider row (DiscountRow, built from DiscountTitle and DiscountTag), a swap card and a
 * calculator card on one gradient background and routes its three callbacks to them. The enabled
 * flag is passed unchanged to every defaultPlaceholder call. The state's enabledContent flag
 * controls whether the swap button and calculator card respond to taps and how opaque they are.
 */
package sylatix

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import badge.Badge as DiscountBadge
import coil.compose.AsyncImage
import ge.tnet.superapp.R
import app.ui.border
import app.petrol.widget.PetrolCounterWidgetState
import app.ui.extensions.defaultPlaceholder
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperDimens
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
/**
 * Shows a one-line calculator strip with an icon, a discount title and a discount amount inside a
 * rounded card with a faint white border. Taps reach onClick only while state.enabledContent is
 * true; the enabled parameter only goes to the placeholder modifiers.
 */
@Composable
fun PetrolCalculatorCard(
    modifier: Modifier = Modifier,
    state: PetrolCounterWidgetState,
    enabled: Boolean = false,
    onClick: () -> Unit = {},
) {
    val dimens = LocalSuperDimens.current
    // The clip comes before clickable so the ripple stays inside the rounded corners, and the
    // padding comes after clickable so the padded edge can also be tapped. Only the start gets
    // padding, so the amount text ends flush with the card's end edge.
    Row(
        modifier = modifier.clip(RoundedCornerShape(dimens.radius.card))
            .border(1.dp, Color.White.copy(alpha = 0.1f), RoundedCornerShape(dimens.radius.card))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = state.enabledContent,
            ) { onClick() }
            .padding(start = dimens.spacing.contentSpacing)
    ) {
        Icon(
            painterResource(id = R.drawable.ic_petrol_calculator_discount),
            null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .defaultPlaceholder(enabled, CircleShape),
            tint = Color.White,
        )
        // The weight makes the title take all width the icon and amount leave free, which pushes
        // the amount to the end; the title is cut to one ellipsized line, while the amount is
        // never shortened.
        Text(
            text = state.discountTitle,
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
                .padding(horizontal = 10.dp)
                .defaultPlaceholder(enabled, CircleShape),
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalSuperTypography.current.bodyText3
        )
        Text(
            text = state.discountAmount,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .defaultPlaceholder(enabled, CircleShape),
            color = Color.White,
            style = LocalSuperTypography.current.bodyText3
        )
    }
}

/**
 * Shows the entered value and the computed result stacked on the left, with a round gradient swap
 * button on the right that calls onAction. The text column takes the remaining width through its
 * weight, so the 59 dp button keeps its full size.
 */
@Composable
fun SwapDiscountCard(
    modifier: Modifier = Modifier,
    state: PetrolCounterWidgetState,
    enabled: Boolean = false,
    onAction: () -> Unit = {},
) {
    Row(
        modifier = modifier
    ) {
        Column(
            Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
        ) {
            // Empty strings fall back to the placeholders. For example, a mainInput of "" shows
            // mainInputPlaceHolder, while any non-empty input, even a single space, is shown as it
            // is.
            val mainInput = state.mainInput.ifEmpty {
                state.mainInputPlaceHolder
            }
            val calculatedAmount = state.calculatedAmount.ifEmpty {
                state.calculatedAmountPlaceHolder
            }
            Text(
                text = mainInput,
                modifier = Modifier.defaultPlaceholder(enabled, CircleShape),
                color = Color.White,
                style = LocalSuperTypography.current.bodyText1
            )
            Text(
                text = calculatedAmount,
                modifier = Modifier
                    .padding(top = LocalSuperDimens.current.spacing.textGap)
                    .defaultPlaceholder(enabled, CircleShape),
                color = Color.White,
                style = LocalSuperTypography.current.bodyText2
            )
        }

        // The gradient is remembered without keys, so it is built once per composition of this
        // card and reused on every recomposition.
        val buttonBrush = remember {
            Brush.linearGradient(listOf(Color(0xFF5873FD), Color(0xFF8D58FD)))
        }
        // The clip is applied before the background and the clickable, so both the gradient and
        // the ripple take the circle shape. Taps are ignored while state.enabledContent is false.
        Box(
            modifier = Modifier.size(59.dp).clip(CircleShape)
                .background(buttonBrush)
                .align(Alignment.CenterVertically)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    enabled = state.enabledContent,
                ) { onAction() }
                .defaultPlaceholder(enabled, CircleShape)
        ) {
            Icon(
                painterResource(
                    id = R.drawable.ic_reverse_vertical,
                ),
                modifier = Modifier.align(Alignment.Center),
                contentDescription = null,
                tint = Color.White,
            )
        }
    }
}

/**
 * Combines the provider row and the two lower cards into one rounded card. The gradient runs
 * horizontally through the three fixed colours.
 */
@Composable
fun DiscountBlock(
    modifier: Modifier = Modifier,
    state: PetrolCounterWidgetState,
    enabled: Boolean = false,
    onClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onLongClick: () -> Unit = {},
) {
    val backgroundColors = remember {
        listOf(Color(0xFF0F1721), Color(0xFF19253A), Color(0xFF122448))
    }
    val backgroundBrush = remember { mutableStateOf(Brush.horizontalGradient(backgroundColors)) }
    // The lower cards fade out while the content is disabled.
    val contentAlpha =
        remember(state.enabledContent) {
            // The remember key is enabledContent, so the alpha is only recomputed when that flag
            // changes. When it is true the alpha is 1f; when it is false it is
            // state.disabledContentAlpha.
            if (state.enabledContent) {
                1f
            } else {
                state.disabledContentAlpha
            }
        }
    val dimens = LocalSuperDimens.current
    Column(
        modifier = modifier.clip(RoundedCornerShape(dimens.radius.card))
            .background(backgroundBrush.value)
    ) {
        // The provider row gets no alpha layer, so it stays fully opaque even when the content
        // below it fades.
        DiscountRow(
            modifier = Modifier
                .heightIn(min = 76.dp)
                .padding(start = 13.dp, top = 12.dp, end = 13.dp),
            state = state,
            enabled = enabled,
            onClick = onClick,
        )
        // The block's onDismiss is wired to the swap button's action.
        SwapDiscountCard(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = dimens.spacing.horizontalPadding,
                    top = dimens.spacing.sectionSpacing,
                    end = dimens.spacing.contentEnd
                )
                .graphicsLayer { alpha = contentAlpha },
            state = state,
            enabled = enabled,
            onAction = onDismiss
        )
        // The block's onLongClick is passed as this card's ordinary tap handler, so it fires on a
        // single tap of the calculator strip.
        PetrolCalculatorCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, top = dimens.spacing.contentSpacing, end = 10.dp, bottom = 12.dp)
                .graphicsLayer { alpha = contentAlpha },
            state = state,
            enabled = enabled,
            onClick = onLongClick
        )

    }
}

/**
 * Shows the provider image, the title with an optional badge, an optional price tag and a trailing
 * arrow. Unlike the lower cards, its clickable has no enabled argument, so onClick fires whatever
 * enabledContent is.
 */
@Composable
fun DiscountRow(
    modifier: Modifier = Modifier,
    state: PetrolCounterWidgetState,
    enabled: Boolean = false,
    onClick: () -> Unit = {},
) {
    val backgroundColor = remember { Color.White.copy(alpha = 0.11f) }
    val dimens = LocalSuperDimens.current
    // The clip comes first so the ripple and the translucent background both follow the rounded
    // corners. The inner padding sits inside the clickable area.
    Row(
        modifier = modifier.clip(RoundedCornerShape(dimens.radius.card))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
            ) {
                onClick.invoke()
            }
            .background(backgroundColor)
            .padding(top = 12.dp, end = dimens.spacing.horizontalPadding, bottom = 12.dp)
    ) {
        // let returns the Unit result of AsyncImage, which is not null, so the Spacer is used only
        // when providerImageUrl is null. It keeps a contentSpacing gap before the title in place
        // of the image.
        state.providerImageUrl?.let {
            val images = LocalSuperImages.current
            AsyncImage(
                model = it,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 10.dp)
                    .size(50.dp)
                    .clip(CircleShape)
                    .defaultPlaceholder(enabled, CircleShape)
                    .align(Alignment.CenterVertically),
                error = painterResource(images.placeholders.square),
                placeholder = painterResource(images.placeholders.square),
                contentScale = ContentScale.FillBounds,
            )
        } ?: Spacer(modifier = Modifier.width(dimens.spacing.contentSpacing))

        // With its weight the title fills the space between the image and the tag or arrow, which
        // is what lets its single line ellipsize rather than push the arrow off the row.
        DiscountTitle(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            state = state,
            enabled = enabled
        )
        // The tag is left out completely, not shown empty, when no price is known.
        if (state.petrolPrice != null) {
            DiscountTag(
                modifier = Modifier.align(Alignment.CenterVertically),
                state = state,
                enabled = enabled,
            )
        }
        Icon(
            painterResource(id = R.drawable.ic_right_arrow),
            null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = dimens.spacing.textGap)
                .size(34.dp),
            tint = Color.White,
        )
    }
}

/**
 * Shows the current petrol price, preceded by a small coloured dot when the direction of the price
 * change is known.
 */
@Composable
fun DiscountTag(
    modifier: Modifier = Modifier,
    state: PetrolCounterWidgetState,
    enabled: Boolean = false,
) {
    val colors = LocalSuperColors.current
    Row(
        modifier = modifier.defaultPlaceholder(enabled, CircleShape)
    ) {
        val highlighted = state.priceChangePositive
        // priceChangePositive has three states. When it is null no dot is drawn, when it is true
        // the dot uses the active content colour, and when it is false it uses the inactive
        // colour.
        if (highlighted != null) {
            val indicatorColor = remember(highlighted) {
                if (state.priceChangePositive == true) colors.content.active else colors.content.inactive
            }
            Box(
                modifier = Modifier
                    .padding(end = LocalSuperDimens.current.spacing.iconGap)
                    .size(10.dp)
                    .clip(CircleShape)
                    .background(indicatorColor)
                    .align(Alignment.CenterVertically)
            )
        }
        // The empty-string fallback only applies if DiscountTag is called with a null price, since
        // DiscountRow calls it only when petrolPrice is non-null.
        Text(
            text = state.petrolPrice ?: "",
            modifier = Modifier
                .defaultPlaceholder(enabled, CircleShape)
                .align(Alignment.CenterVertically),
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalSuperTypography.current.bodyText3
        )
    }
}

/**
 * Shows an optional badge above a single ellipsized title line. The whole column is wrapped in one
 * placeholder modifier, and the Text carries no placeholder modifier of its own.
 */
@Composable
fun DiscountTitle(
    modifier: Modifier = Modifier,
    state: PetrolCounterWidgetState,
    enabled: Boolean = false,
) {
    Column(
        modifier = modifier
            .padding(horizontal = 12.dp)
            .defaultPlaceholder(enabled, CircleShape)
    ) {
        // When state.badge is null, no badge and no bottom gap are added, so the title sits alone
        // and is centred vertically in the row.
        state.badge?.let {
            DiscountBadge(
                modifier = Modifier.padding(bottom = LocalSuperDimens.current.spacing.iconGap),
                it,
            )
        }
        Text(
            state.title,
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalSuperTypography.current.bodyTextLarge
        )
    }
}

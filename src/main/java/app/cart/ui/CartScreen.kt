/*
 * Renders a bottom cart panel whose action row has two modes, chosen by whether
 * ConfigurationState.panelState equals DISPLAY_CART. CartScreen places an add button on the left
 * and CartContent on the right, each sized from half the screen width. In cart mode, CartContent
 * swaps its buy button for a quantity counter, and a rounded outline fades in while its height
 * animates. LoadingContent supplies the add button's loader, and ProductLabel is a separate
 * icon-and-text row. These composables keep no state beyond animation values; everything else
 * comes from ConfigurationState and the callbacks, which are passed down unchanged.
 */
package app.cart.ui

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import button.PrimaryButton
import buttonstyle.ButtonConfig
import counter.QuantityCounter
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalDimensions
import app.theme.sizes.LocalTypography
import ge.tnet.superapp.R
import app.ui.extensions.conditional
import bottompanel.AnimatedBottomActionPanelState
import panel.ConfigurationState
import quantity.CartItem
import quantity.QuantityConfig
import theme.appColors
import theme.appDimensions

/**
 * The optional content slot changes the layout: when given, it is drawn above the action row, the
 * row's box is sent through conditional with a 75dp height, vertical padding drops to
 * compactPadding, and a 20dp spacer closes the column.
 */
@Composable
fun CartScreen(
    modifier: Modifier = Modifier,
    configurationState: ConfigurationState,
    onPurchaseClicked: () -> Unit,
    onCartClicked: () -> Unit,
    onProductQuantityClicked: (CartItem) -> Unit,
    content: (@Composable () -> Unit)? = null,
) {
    val configuration = LocalConfiguration.current
    // Each half of the row gets the screen width minus one sectionGap, halved; for example, a
    // 400dp screen with a 16dp gap gives 192dp per side.
    val width = (configuration.screenWidthDp.dp - appDimensions().spacing.sectionGap) / 2
    // true while the cart is not displayed
    val transition = updateTransition(
        configurationState.panelState != AnimatedBottomActionPanelState.DISPLAY_CART,
        label = "transition"
    )

    // Animated height for the cart outline: sectionGap while the cart is hidden, 70dp while it is
    // shown, so the outline grows as it fades in.
    val offset by transition.animateDp { state ->
        if (state)
            appDimensions().spacing.sectionGap
        else
            70.dp
    }

    // The same top-rounded shape is used for the border and the clip, so the outline and the
    // clipped background share the top corners while the bottom corners stay square.
    Column(
        modifier = modifier
            .border(
                1.dp,
                appColors().outline.main,
                RoundedCornerShape(
                    topStart = appDimensions().spacing.panelPadding,
                    topEnd = appDimensions().spacing.panelPadding
                )
            )
            .clip(
                RoundedCornerShape(
                    topStart = appDimensions().spacing.panelPadding,
                    topEnd = appDimensions().spacing.panelPadding
                )
            )
            .background(appColors().surface.main)
    ) {
        // Drawn first so any extra content sits above the action row inside the same clipped,
        // bordered surface.
        if (content != null)
            content()

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .conditional(content != null) { height(75.dp) },
        ) {
            // Centered in the box so it stays vertically centered when the box has a fixed height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
                    .padding(
                        horizontal = 38.dp,
                        vertical = if (content == null)
                            appDimensions().spacing.panelPadding
                        else
                            appDimensions().spacing.compactPadding
                    )
            ) {
                // isLoading goes both to ButtonConfig and to LoadingContent, which draws the
                // spinner; the click wrapper is remembered per onCartClicked, so it is only
                // rebuilt when that callback changes.
                PrimaryButton(
                    modifier = Modifier
                        .weight(1f)
                        .alpha(1f)
                        .width(width),
                    config = ButtonConfig(
                        isLoading = configurationState.isLoading,
                        shape = RoundedCornerShape(55.dp),
                        text = stringResource(R.string.button_add),
                    ),
                    content = { modifier ->
                        LoadingContent(modifier, configurationState.isLoading, configurationState)
                    },
                    onClick = remember(onCartClicked) { { onCartClicked() } },
                )

                // The gap between the two halves is itemGap in cart mode and contentGap otherwise.
                Spacer(
                    modifier = Modifier.width(
                        if (configurationState.panelState == AnimatedBottomActionPanelState.DISPLAY_CART)
                            appDimensions().spacing.itemGap
                        else
                            appDimensions().spacing.contentGap
                    )
                )

                // Takes the other weighted half of the row and receives the computed width, so
                // both halves line up.
                CartContent(
                    modifier = Modifier.weight(1f),
                    configurationState = configurationState,
                    width = width,
                    onPurchaseClicked = onPurchaseClicked,
                    onProductQuantityClicked = onProductQuantityClicked,
                )
            }

            // Overlays the right end of the box; it fades in and out over animationDuration only
            // when the cart is displayed.
            AnimatedVisibility(
                visible = configurationState.panelState == AnimatedBottomActionPanelState.DISPLAY_CART,
                modifier = Modifier.align(Alignment.CenterEnd),
                enter = fadeIn(tween(configurationState.animationDuration)),
                exit = fadeOut(tween(configurationState.animationDuration)),
                label = "border animated visibility",
            ) {
                // Draws only an outline with no fill; its height follows offset, and the same
                // sectionGap-rounded shape is used for clip and border.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalDimensions.current.spacing.itemGap)
                        .height(offset)
                        .clip(RoundedCornerShape(LocalDimensions.current.spacing.sectionGap))
                        .border(
                            1.dp,
                            LocalColors.current.outline.main,
                            RoundedCornerShape(LocalDimensions.current.spacing.sectionGap)
                        )
                )
            }
        }

        // Bottom breathing room, added only when extra content enlarges the panel.
        if (content != null)
            Spacer(modifier = Modifier.height(20.dp))
    }

}

/**
 * Icon plus single-line label; enabled picks surface content color, otherwise disabled content
 * color, for both. The icon has no content description and is treated as decorative.
 */
@Composable
fun ProductLabel(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    @DrawableRes icon: Int,
    text: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.iconGap),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Sized by the theme's label icon size so it matches the label typography.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(LocalDimensions.current.iconSize.label),
            tint = if (enabled)
                LocalColors.current.surface.content
            else
                LocalColors.current.disabled.content,
        )
        Text(
            text = text,
            color = if (enabled)
                LocalColors.current.surface.content
            else
                LocalColors.current.disabled.content,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTypography.current.label,
        )
    }
}

/**
 * Switches between the buy button and the quantity counter with a horizontal slide. SizeTransform
 * with clip = false lets content that is entering or leaving draw outside the bounds while the
 * size changes.
 */
@Composable
fun CartContent(
    modifier: Modifier = Modifier,
    configurationState: ConfigurationState,
    width: Dp,
    onPurchaseClicked: () -> Unit,
    onProductQuantityClicked: (CartItem) -> Unit,
) {
    AnimatedContent(
        targetState = configurationState.panelState == AnimatedBottomActionPanelState.DISPLAY_CART,
        modifier = modifier.width(width),
        transitionSpec = {
            (if (initialState < targetState) {
                // Booleans order false before true, so this branch runs when entering cart mode:
                // the counter slides in from the right while the buy button leaves to the left;
                // the else branch mirrors this.
                slideInHorizontally { it } + fadeIn() togetherWith slideOutHorizontally { -it } + fadeOut()
            } else {
                slideInHorizontally { -it } + fadeIn() togetherWith slideOutHorizontally { it } + fadeOut()
            }).using(SizeTransform(clip = false))
        },
        label = "left animated content"
    ) { cartTarget ->
        if (cartTarget) {
            // Copied into a local so the null check can smart-cast it. Increase stays enabled when
            // there is no maximum, or while quantity is below it: with a maximum of 5, quantity 4
            // allows increasing and quantity 5 does not.
            val maxQuantity = configurationState.maxQuantity
            // The padding at the end keeps the counter clear of the fading outline; the item
            // callback is remembered per onProductQuantityClicked.
            QuantityCounter(
                modifier = Modifier
                    .height(60.dp)
                    .width(width)
                    .padding(end = LocalDimensions.current.spacing.contentGap),
                config = QuantityConfig(
                    quantity = configurationState.quantity,
                    isEnabled = configurationState.isQuantityEnabled,
                    buttonPadding = LocalDimensions.current.spacing.itemGap,
                    itemSpacing = LocalDimensions.current.spacing.contentGap,
                    animationDuration = configurationState.animationDuration,
                    isIncreaseEnabled = maxQuantity == null || maxQuantity > configurationState.quantity,
                ),
                onQuantityClicked = remember(onProductQuantityClicked) {
                    { item -> onProductQuantityClicked(item) }
                },
            )
        } else {
            // Shown whenever the cart is not displayed.
            BuyButton(
                width = width,
                onClick = onPurchaseClicked
            )
        }
    }
}

/**
 * Outlined purchase button; the 2dp accent border uses the same 74dp shape as the button, over a
 * surface-colored container.
 */
@Composable
fun BuyButton(
    width: Dp,
    onClick: () -> Unit,
) {
    PrimaryButton(
        modifier = Modifier
            .width(width)
            .border(2.dp, LocalColors.current.accent.main, RoundedCornerShape(74.dp)),
        config = ButtonConfig(
            shape = RoundedCornerShape(74.dp),
            text = stringResource(R.string.buying_button),
        ),
        containerColor = LocalColors.current.surface.main,
        onClick = onClick,
    )
}

/**
 * The animation is keyed on panelState, so it fades whenever the panel mode changes. Whether the
 * spinner is drawn depends on the isLoading argument at that moment, not on the animated state.
 */
@Composable
fun LoadingContent(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    configurationState: ConfigurationState,
) {
    AnimatedContent(
        targetState = configurationState.panelState,
        modifier = modifier,
        transitionSpec = {
            fadeIn(tween(configurationState.animationDuration)) togetherWith
                fadeOut(tween(configurationState.animationDuration))
        },
        label = "loader content"
    ) {
        // With isLoading false, this slot renders nothing.
        if (isLoading)
            CircularProgressIndicator(modifier = modifier)
    }
}

/*
 * Draws a quantity stepper: a decrease button, the quantity (or a loading indicator while it
 * loads) and an increase button, all driven by one ProductCounterState. StepperContent derives the
 * alphas from that state and reports taps as CartItemType.DECREASE or INCREASE, but only while the
 * matching button is enabled. StepButton draws a circular button whose background fades while
 * loading; when tapped while enabled, it calls its handler and plays a short grow-and-shrink
 * pulse. The number slides up when it increases and down otherwise.
 */
package app.ui.counter

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperTypography
import app.ui.LoadingIndicator
import app.ui.extensions.appClickable
import app.ui.extensions.defaultPlaceholder
import counter.ProductCounterState
import counter.CartItemType
import ge.tnet.superapp.R
import kotlinx.coroutines.launch

@Composable
fun StepperContent(
    modifier: Modifier = Modifier,
    configurationState: ProductCounterState,
    onProductQuantityClicked: (CartItemType) -> Unit,
) {
    // Keyed only on the enabled flag, so the value is recomputed when that flag flips; a change to
    // disabledInteractionAlpha alone does not refresh the cached alpha.
    val decreaseButtonAlpha = remember(configurationState.decreaseButtonEnabled) {
        if (configurationState.decreaseButtonEnabled) 1F else configurationState.disabledInteractionAlpha
    }
    val increaseButtonAlpha = remember(configurationState.increaseButtonEnabled) {
        if (configurationState.increaseButtonEnabled) 1F else configurationState.disabledInteractionAlpha
    }
    // The key is the combined condition, so the block reruns only when the row switches between
    // normal and dimmed; e.g. an error arriving while not deleting flips the key and drops the
    // quantity text to disabledInteractionAlpha.
    val rowItemsAlpha = remember(configurationState.error != null || configurationState.deleteButtonLoading) {
        if (configurationState.error == null && !configurationState.deleteButtonLoading) 1F else configurationState.disabledInteractionAlpha
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(configurationState.spacer),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The graphicsLayer alpha dims the whole button, while the alpha parameter only tints the
        // icon while loading.
        StepButton(
            modifier= Modifier.graphicsLayer { this.alpha = decreaseButtonAlpha },
            iconRes = R.drawable.ic_decrease,
            size = configurationState.size,
            isEnabled = configurationState.decreaseButtonEnabled,
            alpha = configurationState.disabledInteractionAlpha,
            onClick = {
                if (configurationState.decreaseButtonEnabled) {
                    // Guarded here and again inside StepButton, which also checks isEnabled, so a
                    // disabled button never emits DECREASE.
                    onProductQuantityClicked(CartItemType.DECREASE)
                }
            },
            durationMs = configurationState.tweenDurationMs,
            isLoading = configurationState.productQuantityIsLoading,
            displayPlaceholder = configurationState.displayPlaceholder
        )
        // While loading, the number is replaced by the indicator, and both buttons receive
        // isLoading, which switches off their clickable.
        if (configurationState.productQuantityIsLoading) {
            LoadingIndicator()
        } else {
            // Bottom padding is dropped while the placeholder shows, so the placeholder covers the
            // fixed 28 dp height without the extra offset.
            AnimatedContent(
                targetState = configurationState.quantity,
                modifier = Modifier
                    .padding(
                        bottom = if (configurationState.displayPlaceholder) 0.dp
                        else LocalSuperImages.current.spacing.counterBottomPadding
                    )
                    .widthIn(min = LocalSuperImages.current.spacing.counterMinWidth)
                    .height(28.dp)
                    .defaultPlaceholder(configurationState.displayPlaceholder, shape = CircleShape),
                transitionSpec = {
                    if (initialState < targetState) {
                        (slideInVertically { +it } + fadeIn()) togetherWith
                                (slideOutVertically { -it } + fadeOut()) using
                                // A higher target slides the new number in from below by its full
                                // height while the old one leaves upward, e.g. 2 to 3; clip =
                                // false lets the text draw outside the bounds during the size
                                // change.
                                SizeTransform(clip = false)
                    } else {
                        (slideInVertically { -it } + fadeIn()) togetherWith
                                (slideOutVertically { +it } + fadeOut()) using
                                // An equal or lower target takes this branch: the new number comes
                                // from above and the old one exits downward, e.g. 3 to 2.
                                SizeTransform(clip = false)
                    }
                },
                label = "counter animated content",
            ) { targetQuantity ->
                Text(
                    modifier = Modifier
                        .widthIn(min = LocalSuperImages.current.spacing.counterMinWidth)
                        .graphicsLayer { this.alpha = rowItemsAlpha },
                    text = targetQuantity.toString(),
                    color = LocalSuperColors.current.content.primary,
                    textAlign = TextAlign.Center,
                    style = LocalSuperTypography.current.headline1,
                )
            }
        }
        StepButton(
            modifier = Modifier.graphicsLayer { this.alpha = increaseButtonAlpha },
            iconRes = R.drawable.ic_increase,
            size = configurationState.size,
            isEnabled = configurationState.increaseButtonEnabled,
            alpha = configurationState.disabledInteractionAlpha,
            isLoading = configurationState.productQuantityIsLoading,
            onClick = {
                if (configurationState.increaseButtonEnabled) {
                    // Same double guard as DECREASE; taps are ignored while increaseButtonEnabled
                    // is false.
                    onProductQuantityClicked(CartItemType.INCREASE)
                }
            },
            durationMs = configurationState.tweenDurationMs,
            displayPlaceholder = configurationState.displayPlaceholder
        )
    }
}

@Composable
fun StepButton(
    modifier: Modifier = Modifier,
    iconRes: Int,
    size: Dp,
    alpha: Float,
    isLoading: Boolean,
    durationMs: Int,
    displayPlaceholder: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit,
) {

    // The scope is tied to this composable, so a running pulse is cancelled when the button leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    val scaleAnimatable = remember { Animatable(1.0f) }

    // Half-transparent while loading; animateColorAsState below fades between this colour and the
    // full one instead of switching at once.
    val backgroundColor = if (isLoading) LocalSuperColors.current.background.button.copy(alpha = 0.5F)
    else LocalSuperColors.current.background.button

    val animatedBackgroundColor by animateColorAsState(
        targetValue = backgroundColor,
        label = "color"
    )

    val icon = painterResource(id = iconRes)

    Box(
        modifier = modifier
            .graphicsLayer {
                // Reading the scale inside graphicsLayer means animation frames update only the
                // layer and do not recompose the button.
                scaleX = scaleAnimatable.value
                scaleY = scaleAnimatable.value
            }
            .size(size)
            .clip(CircleShape)
            .defaultPlaceholder(displayPlaceholder, shape = CircleShape)
            .drawBehind { drawCircle(animatedBackgroundColor) }
            .appClickable(
                onClick = {
                    if (isEnabled) {
                        onClick()
                        // Each tap launches a new coroutine; animateTo on the shared Animatable
                        // interrupts any pulse still running, so rapid taps restart from the
                        // current scale.
                        coroutineScope.launch {
                            // Grows to 1.2x and shrinks back, each over durationMs, so one pulse
                            // takes twice that; e.g. 150 ms gives 300 ms.
                            scaleAnimatable.animateTo(
                                targetValue = 1.2f, animationSpec = tween(durationMs)
                            )
                            scaleAnimatable.animateTo(
                                targetValue = 1.0f, animationSpec = tween(durationMs)
                            )
                        }
                    }
                },
                enabled = !isLoading
            )
    ) {
        // Tint priority: a disabled button uses the plain primary colour even while loading; an
        // enabled loading button uses primary at the given alpha; otherwise it uses the accent
        // icon colour.
        Icon(
            modifier = Modifier.align(Alignment.Center),
            tint = if (!isEnabled) LocalSuperColors.current.content.primary
            else if (isLoading) LocalSuperColors.current.content.primary.copy(alpha = alpha)
            else LocalSuperColors.current.accent.icon,
            painter = icon,
            contentDescription = null
        )
    }
}

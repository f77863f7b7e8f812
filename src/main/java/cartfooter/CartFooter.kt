/*
 * Draws a product's cart footer from one CartState and turns each tap into an Action passed to one
 * of three callbacks. The state's displayCart picks the left half (add button, loader or cart
 * button) and also decides the right half: the quantity stepper only in DISPLAY_CART, otherwise
 * the buy button. A Loading uiState masks the half-width buttons with placeholders.
 * cartButtonEnabled gates the add button, the buy button and both stepper directions.
 */
package cartfooter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.ui.LoadingIndicator
import app.ui.action2.Action
import app.ui.counter.StepperContent
import app.ui.extensions.defaultPlaceholder
import cart.CartState
import cartbutton.ProductDisplayCart
import counter.ProductCounterState
import events.ProductDetailsEvents
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import ui.button.ButtonStyle
import ui.button.TextButton

/**
 * The bottom bar of a product that can go into the cart: optional [promotionBanner] content above
 * two halves. Before the product is in the cart: "add" ([onCartClick] with CartQuantityUpdate,
 * which puts one in) and "buy" ([onEvent] with BuyNowClick); while adding, a loader; once in the
 * cart: "cart" ([onCartClick] with AddToCartClick, which opens the cart) and the quantity stepper
 * ([onQuantityChange] with CartQuantityClick), whose plus stops at [CartState.maxQuantity].
 */
@Composable
fun CartFooter(
    modifier: Modifier = Modifier,
    state: CartState,
    onEvent: (Action) -> Unit,
    onQuantityChange: (Action) -> Unit,
    onCartClick: (Action) -> Unit,
    promotionBanner: (@Composable () -> Unit)? = null,
) {
    val sizes = LocalSuperSizes.current
    // Only UiState.Loading masks the buttons; any other state, an error included, draws them
    // normally.
    val placeholder = state.uiState == UiState.Loading
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = sizes.spacing.large, topEnd = sizes.spacing.large),
        color = LocalSuperColors.current.background.primary,
        elevation = 8.dp,
    ) {
        // The banner is invoked before the Row, so it sits above the buttons. The navigation bar
        // padding keeps both clear of the system navigation bar.
        Column(modifier = Modifier.fillMaxWidth().navigationBarsPadding()) {
            promotionBanner?.invoke()
            Row(
                modifier = Modifier.fillMaxWidth().padding(sizes.spacing.medium),
                horizontalArrangement = Arrangement.spacedBy(sizes.spacing.medium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The modifier must be built inside the Row, because weight comes from RowScope.
                // Each half takes weight 1f, so the two halves split the width evenly and share
                // one height.
                val buttonModifier = Modifier
                    .weight(1f)
                    .height(sizes.components.buttonHeight)
                    .defaultPlaceholder(placeholder, CircleShape)
                // The when covers all three display modes, so it chooses exactly one left-half
                // element.
                when (state.displayCart) {
                    ProductDisplayCart.DISPLAY_ADD -> TextButton(
                        modifier = buttonModifier,
                        buttonType = ButtonStyle.Primary,
                        enabled = state.cartButtonEnabled,
                        text = stringResource(R.string.button_add),
                        onClick = { onCartClick(ProductDetailsEvents.CartQuantityUpdate) },
                    )
                    // The loader's Box reuses the button modifier, so swapping add for loader
                    // keeps the half's size and the row does not shift.
                    ProductDisplayCart.DISPLAY_LOADER -> Box(buttonModifier, contentAlignment = Alignment.Center) {
                        LoadingIndicator(size = 32)
                    }
                    ProductDisplayCart.DISPLAY_CART -> TextButton(
                        modifier = buttonModifier,
                        buttonType = ButtonStyle.Primary,
                        text = stringResource(R.string.button_cart),
                        onClick = { onCartClick(ProductDetailsEvents.AddToCartClick) },
                    )
                }
                // In DISPLAY_ADD and DISPLAY_LOADER the else branch runs, so the buy button stays
                // beside the loader while the product is being added.
                if (state.displayCart == ProductDisplayCart.DISPLAY_CART) {
                    // This Box has weight but no height or placeholder modifier, so the stepper is
                    // not masked during Loading.
                    Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                        // Examples of the plus button's state, all with cartButtonEnabled true:
                        // maxQuantity 5 and quantity 4 enables plus; quantity 5 disables it; a
                        // null maxQuantity leaves plus enabled. Whatever value the stepper reports
                        // is wrapped in CartQuantityClick and passed to onQuantityChange.
                        StepperContent(
                            configurationState = ProductCounterState(
                                quantity = state.quantity,
                                productQuantityIsLoading = state.quantityLoading,
                                size = 42.dp,
                                spacer = sizes.spacing.contentSpacing,
                                decreaseButtonEnabled = state.cartButtonEnabled,
                                increaseButtonEnabled = state.cartButtonEnabled &&
                                    (state.maxQuantity == null || state.quantity < state.maxQuantity),
                            ),
                            onProductQuantityClicked = { onQuantityChange(ProductDetailsEvents.CartQuantityClick(it)) },
                        )
                    }
                } else {
                    // The buy button sends BuyNowClick through onEvent rather than onCartClick.
                    TextButton(
                        modifier = buttonModifier,
                        buttonType = ButtonStyle.Primary,
                        enabled = state.cartButtonEnabled,
                        text = stringResource(R.string.buying_button),
                        onClick = { onEvent(ProductDetailsEvents.BuyNowClick) },
                    )
                }
            }
        }
    }
}

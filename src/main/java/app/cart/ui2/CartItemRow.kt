/*
 * Renders a buy bar driven entirely by one PriceSummary: isShown fades it in and out,
 * paddingEnabled switches on the padding modifiers from the sibling files, showQuantity adds a
 * quantity label, and isLoading blanks the button label and overlays a spinner. Clicks pass
 * through ConfigurationClickHandler, which drops them while loading, since loading alone does not
 * disable the button.
 */
package app.cart.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import configuration.PriceSummary
import ge.tnet.superapp.R
import ui.button.ButtonStyle
import ui.button.TextButton
import app.ui.LoadingIndicator
import app.ui.extensions.conditional
/**
 * Animated buy bar with the product quantity and a buy button.
 *
 * @param modifier [Modifier].
 * @param configurationState [PriceSummary].
 * @param onClick Invoked when the buy button is clicked while not loading.
 */
@Composable
fun CartItemRow(
	modifier: Modifier = Modifier,
	configurationState: PriceSummary,
	onClick: () -> Unit
) {
	// Fades over 100 ms each way as isShown changes; initialAlpha 0 starts the fade fully
	// transparent.
	AnimatedVisibility(
		visible = configurationState.isShown,
		modifier = modifier.fillMaxWidth(),
		enter = fadeIn(
			animationSpec = tween(durationMillis = 100),
			initialAlpha = 0F
		),
		exit = fadeOut(animationSpec = tween(durationMillis = 100))
	) {
		// Outer padding comes before the shadow, so the margin lies outside the shadowed card;
		// clip comes after the background, so it rounds the content drawn inside rather than the
		// background.
		Box(
			modifier = Modifier
				.fillMaxWidth()
				.conditional(
					predicate = configurationState.paddingEnabled,
					modifier = { CartItemPaddingModifier(this) }
				)
				.shadow(
					elevation = 6.dp,
					shape = RoundedCornerShape(LocalSuperSizes.current.spacing.cornerRadius),
					spotColor = LocalSuperColors.current.content.shadow
				)
				.background(LocalSuperColors.current.background.primary)
				.clip(RoundedCornerShape(LocalSuperSizes.current.spacing.cornerRadius))
		) {
			Row(
				modifier = Modifier.conditional(
					predicate = configurationState.paddingEnabled,
					modifier = { CartItemContentPaddingModifier(this) }
				),
				horizontalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.itemSpacing),
				verticalAlignment = Alignment.CenterVertically
			) {
				if (configurationState.showQuantity) {
					// Asks for 40% of the width left to it, leaving the rest for the weighted
					// button box.
					Text(
						text = stringResource(
							id = R.string.cart_screen_product_quantity,
							configurationState.quantity
						),
						modifier = Modifier.fillMaxWidth(0.4F),
						color = LocalSuperColors.current.content.secondary,
						textAlign = TextAlign.Center,
						style = LocalSuperTypography.current.body
					)
				}
				val buyButtonText = stringResource(
					id = R.string.cart_screen_buy_button,
					configurationState.price
				)
				// price holds buttonText, or the buying_button string when buttonText is empty.
				val price = configurationState.buttonText.ifEmpty { stringResource(id = R.string.buying_button) }
				// Keyed on quantity, isLoading and both label texts, so a change to any of them
				// rebuilds the label.
				val text = remember(configurationState.quantity, configurationState.isLoading, buyButtonText, price) {
					// Loading wins and leaves the label empty so only the spinner shows; otherwise
					// quantity 2 gives buyButtonText and quantity 0 gives price.
					when {
						configurationState.isLoading -> {
							""
						}
						configurationState.quantity > 0 -> {
							buyButtonText
						}
						else -> {
							price
						}
					}
				}
				Box(modifier = Modifier.weight(1F).wrapContentHeight()) {
					// Enabled needs both hasConfiguration and canBuy; isLoading does not disable
					// it.
					TextButton(
						modifier = Modifier.wrapContentHeight().fillMaxWidth(),
						buttonType = ButtonStyle.Large,
						enabled = configurationState.hasConfiguration && configurationState.canBuy,
						text = text,
						onClick = remember(configurationState, onClick) {
							// Remembered per state and callback, so each new PriceSummary gets a
							// handler reading its own isLoading.
							ConfigurationClickHandler(configurationState, onClick)
						}
					)
					if (configurationState.isLoading) {
						// Placed after the button in the Box so it draws on top, centred.
						LoadingIndicator(modifier = Modifier.align(Alignment.Center))
					}
				}
			}
		}
	}
}

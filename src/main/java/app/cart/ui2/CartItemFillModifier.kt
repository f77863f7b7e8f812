/*
 * Composable Modifier extension that pads all four sides by the theme's content padding value.
 */
package app.cart.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.sizes.LocalSuperSizes

val CartItemContentPaddingModifier: @Composable Modifier.() -> Modifier = {
	padding(all = LocalSuperSizes.current.spacing.contentPadding)
}

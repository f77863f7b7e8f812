/*
 * Composable Modifier extension padding start and end by the theme's horizontal padding and bottom
 * by its bottom padding, leaving top unpadded.
 */
package app.cart.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.sizes.LocalSuperSizes

val CartItemPaddingModifier: @Composable Modifier.() -> Modifier = {
	padding(
		start = LocalSuperSizes.current.spacing.horizontalPadding,
		end = LocalSuperSizes.current.spacing.horizontalPadding,
		bottom = LocalSuperSizes.current.spacing.bottomPadding
	)
}

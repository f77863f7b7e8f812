/*
 * Shows an amount string inside a rounded box whose background is the primary accent color when
 * enabled and the disabled text color otherwise.
 */
package app.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
@Composable
fun AmountText(modifier: Modifier = Modifier, amount: String, enabled: Boolean) {
    // The corner radius comes from the theme's medium radius, so the shape changes with the
    // current theme's sizes.
    val shape = RoundedCornerShape(LocalSuperImages.current.cornerRadius.medium)
    // Clip comes before background so the fill is cut to the rounded corners; if the order were
    // reversed, the square background would show past them.
    Box(
        modifier = modifier
            .clip(shape)
            .background(if (enabled) LocalSuperColors.current.accent.primary else LocalSuperColors.current.text.disabled),
        contentAlignment = Alignment.TopStart
    ) {
        // The text color stays the same whether or not the box is enabled; only the box background
        // shows the disabled state.
        Text(
            text = amount,
            modifier = Modifier.padding(
                vertical = LocalSuperImages.current.spacing.extraLarge,
                horizontal = LocalSuperImages.current.spacing.large
            ),
            color = LocalSuperColors.current.content.secondary,
            style = LocalSuperTypography.current.bodyText2
        )
    }
}

/*
 * Renders a selectable filter pill as a rounded Surface whose background colour and text weight
 * both switch on selected, with taps forwarded to the caller's onClick behind a ripple.
 */
package filter.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import app.theme.sizes.SuperTheme

@Composable
fun FilterButton(
    modifier: Modifier = Modifier,
    title: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    Surface(
        modifier = modifier
            .padding(bottom = SuperTheme.sizes.spacing.itemGap)
            .wrapContentSize()
            .clip(RoundedCornerShape(SuperTheme.sizes.cornerRadius.small))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { onClick() }
            ),
        shape = RoundedCornerShape(SuperTheme.sizes.cornerRadius.small),
        color = if (selected) SuperTheme.colors.brand.primary else SuperTheme.colors.neutral.secondary
    ) {
        // Bold text marks the selected state alongside the brand colour, and normal weight is used
        // otherwise.
        Text(
            text = title,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
        )
    }

}

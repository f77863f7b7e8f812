/*
 * Shows a single-line subtitle with the theme's content padding on all sides, ending in an
 * ellipsis when it is too long.
 */
package filter.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.sizes.SuperTheme

@Composable
fun FilterSubtitle(text: String, selected: Boolean) {
    val padding = SuperTheme.LocalSizes.current.spacing.contentPadding
    val typography = SuperTheme.LocalTypography.current.subtitle

    // The selected flag changes only the colour: white when selected and the theme's primary text
    // colour otherwise. Padding, style and line limit stay the same.
    Text(
        text = text,
        modifier = Modifier.padding(padding),
        color = if (selected) Color.White else SuperTheme.LocalColors.current.text.primary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = typography
    )
}

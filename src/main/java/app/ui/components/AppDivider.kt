/*
 * Puts the material3 horizontal and vertical dividers behind one call, choosing the direction by
 * flag and taking the default colour from the theme.
 */
package app.ui.components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperColors

/**
 * The app's divider line: a hairline in the theme's divider colour, horizontal unless
 * [isVertical].
 */
@Composable
fun AppDivider(
    modifier: Modifier = Modifier,
    color: Color = LocalSuperColors.current.divider.primary,
    thickness: Dp = 1.dp,
    isVertical: Boolean = false,
) {
    // Both branches get the same modifier, thickness and colour; only the orientation differs.
    if (isVertical) {
        VerticalDivider(modifier = modifier, thickness = thickness, color = color)
    } else {
        HorizontalDivider(modifier = modifier, thickness = thickness, color = color)
    }
}

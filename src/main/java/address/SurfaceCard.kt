/*
 * Wraps caller-supplied content in a full-width card surface with rounded corners, light elevation
 * and the theme's surface colour. The content runs inside a Column, so children stack vertically
 * with even gaps.
 */
package address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages

@Composable
fun SurfaceCard(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    val sizes = LocalSuperImages.current
    val colors = LocalSuperColors.current

    // Surface with large rounded corners to display a "card" container
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(sizes.spacing.large),
        color = colors.background.surface,
        elevation = 0.5.dp
    ) {
        // Only vertical padding is added, so children reach the card's side edges unless they pad
        // themselves. spacedBy puts an extraLarge gap between each pair of children.
        Column(
            modifier = Modifier.padding(vertical = sizes.spacing.extraLarge),
            verticalArrangement = Arrangement.spacedBy(sizes.spacing.extraLarge),
            content = content
        )
    }
}

/*
 * Stacks a header slot above an optional trailing slot in a column clipped to the theme's corner
 * radius and filled with the section background color.
 */
package app.dashboard2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages

@Composable
fun SectionHeader(
    modifier: Modifier = Modifier,
    headerComponent: @Composable () -> Unit,
    trailingComponent: @Composable (() -> Unit)? = null,
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(LocalSuperImages.current.dimens.cornerRadius))
            .background(LocalSuperColors.current.background.section)
    ) {
        headerComponent()
        trailingComponent?.invoke()
    }
}

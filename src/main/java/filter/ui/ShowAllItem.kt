/*
 * Draws a 30 dp circular icon button on a brand shade background, followed by an item-gap spacer.
 * Tapping the button forwards to onClick.
 */
package filter.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.sizes.SuperTheme
import theme.colors.BrandColorValues

/**
 * Lazy-list item content: the clear-all button.
 */
@Composable
fun ShowAllItem(
    onClick: () -> Unit
) {
    // run only groups the calls, so both the button and the spacer emit straight into the caller's
    // layout. The width spacer therefore separates items only in a horizontal parent.
    run {
        IconButton(
            onClick = { onClick() },
            modifier = Modifier
                .size(30.dp)
                .clip(CircleShape)
                .background(BrandColorValues.brandShade086),
            content = FilterIcons.closeIconLambda
        )
        Spacer(modifier = Modifier.width(SuperTheme.sizes.spacing.itemGap))
    }
}

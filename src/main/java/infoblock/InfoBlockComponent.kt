/*
 * Draws a fixed-size rounded card with a tinted icon above centered title text, all taken from one
 * configuration object. Sizes, corners, spacing, colors and type style come from the SuperTheme
 * composition locals, so the card must be composed inside that theme. A private helper passes its
 * icon arguments unchanged to the material Icon.
 */
package infoblock

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.sizes.SuperTheme

@Composable
fun InfoBlockComponent(
    modifier: Modifier = Modifier,
    configuration: InfoBlockComponentConfiguration,
) {
    val images = SuperTheme.LocalSuperImages.current
    // Clip comes before background so the fill takes the rounded shape, and padding comes after
    // size, so it shrinks the content area instead of enlarging the card.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(images.corners.medium))
            .size(images.sizes.cardWidth, images.sizes.categoryItemHeight)
            .background(SuperTheme.LocalSuperColors.current.background.secondary)
            .padding(horizontal = images.spacing.horizontal),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon has no content description, so accessibility services treat it as decorative
        // and only the title is announced.
        IconView(
            painter = painterResource(id = configuration.iconRes),
            contentDescription = null,
            modifier = Modifier.size(images.sizes.icon),
            tint = configuration.iconTint
        )
        Text(
            text = configuration.title,
            color = SuperTheme.LocalSuperColors.current.text.primary,
            textAlign = TextAlign.Center,
            style = SuperTheme.LocalSuperTypography.current.bodyText1,
        )
    }
}

@Composable
private fun IconView(
    painter: androidx.compose.ui.graphics.painter.Painter,
    contentDescription: String?,
    modifier: Modifier,
    tint: androidx.compose.ui.graphics.Color,
) = Icon(
    painter = painter,
    contentDescription = contentDescription,
    modifier = modifier,
    tint = tint
)

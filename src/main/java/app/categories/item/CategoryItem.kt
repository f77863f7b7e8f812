/*
 * Draws a card as a centred column clipped to a rounded shape, with the picture loaded
 * asynchronously from imageUrl and the title under it.
 */
package app.categories.item

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperTypography
import androidx.compose.foundation.layout.height
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * One category card of the categories grid: its square picture above its title. The selected card
 * (the category whose listing is open) is outlined in the accent colour.
 */
@Composable
fun CategoryItem(
    modifier: Modifier = Modifier,
    imageUrl: String,
    title: String,
    selected: Boolean,
) {
    val colors = LocalSuperColors.current
    // One shape is shared by clip and border, so the outline follows the clipped corners.
    val shape = RoundedCornerShape(12.dp)
    // An unselected card gets a 0 dp border in the background colour; a selected one gets a 2 dp
    // border in the accent colour.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .border(if (selected) 2.dp else 0.dp, if (selected) colors.text.accent else colors.background.primary, shape),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Crop fills the full width at 100 dp high and cuts off any overflow. There is no
        // description because the title names the category.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(100.dp),
            contentScale = ContentScale.Crop,
        )
        // Long titles wrap to at most two lines.
        Text(
            text = title,
            color = colors.text.primary,
            style = LocalSuperTypography.current.button_bold,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
    }
}

/*
 * Renders one selectable currency row: a circular 20 dp image, the title, optional selected and
 * favourite icons, then a dotted divider. PaymentCard takes all its content from a
 * CurrencyItemStateModel. While displayPlaceholder is true, the image, title and star are drawn
 * with placeholder shapes and no row or star click is attached. Row taps go to onClick and star
 * taps go to toggleFavoriteStatus, each wrapped in a remembered action object. CardImage loads the
 * image from a URL and shows a theme drawable while it loads.
 */
package paymentcard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.DottedLine
import coil.compose.AsyncImage
import ge.tnet.superapp.R
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import app.ui.extensions.clickable
import app.ui.extensions.conditional
import app.ui.extensions.defaultPlaceholder
import app.currency.model.CurrencyItemStateModel

@Composable
internal fun PaymentCard(
    modifier: Modifier = Modifier,
    configurationState: CurrencyItemStateModel,
    toggleFavoriteStatus: () -> Unit,
    onClick: () -> Unit,
) {
    // Clicks are disabled while the placeholder is shown
    val isClickable = !configurationState.displayPlaceholder
    Column {
        Row(
            modifier = modifier
                .conditional(isClickable) {
                    // Keyed on onClick, remember keeps the same ClickAction across recompositions
                    // and builds a new one only when a different lambda instance is passed in.
                    val clickAction = remember(onClick) { ClickAction(onClick) }
                    clickable(clickAction, true)
                }
                .padding(vertical = LocalSuperSizes.current.spacing.itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // No modifier is passed here, so the image keeps CardImage's fixed 20 dp circle.
            CardImage(
                url = configurationState.image.url,
                displayPlaceholder = configurationState.displayPlaceholder
            )
            Text(
                text = configurationState.title,
                modifier = Modifier
                    .padding(start = LocalSuperSizes.current.spacing.itemSpacing)
                    .defaultPlaceholder(
                        visible = configurationState.displayPlaceholder,
                        shape = CircleShape,
                    ),
                color = LocalSuperColors.current.text.primary,
                style = LocalSuperTypography.current.bodyText3,
            )

            // The weighted spacer takes all the remaining width, which pushes the selected and
            // favourite icons to the end of the row.
            Spacer(modifier = Modifier.weight(1f))

            // The selected check is fixed at 32 dp, has no click handler of its own and is not
            // hidden by the placeholder.
            if (configurationState.isSelected) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_selected),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = LocalSuperColors.current.accent.primary,
                )
            }
            // The star's tint shows the state: accent colour when isFavorite is true, otherwise
            // the tertiary icon colour.
            if (configurationState.showFavorite) {
                Icon(
                    painter = painterResource(R.drawable.ic_star),
                    contentDescription = null,
                    modifier = Modifier
                        .size(LocalSuperSizes.current.components.iconSize)
                        .conditional(isClickable) {
                            // This uses the same remember pattern keyed on toggleFavoriteStatus,
                            // giving the star its own handler separate from the row's onClick.
                            val favoriteAction = remember(toggleFavoriteStatus) { FavoriteAction(toggleFavoriteStatus) }
                            clickable(favoriteAction, true)
                        }
                        .defaultPlaceholder(
                            visible = configurationState.displayPlaceholder,
                            shape = CircleShape,
                        ),
                    tint = if (configurationState.isFavorite) LocalSuperColors.current.accent.primary else LocalSuperColors.current.icon.tertiary,
                )
            }
        }
        // The divider sits below the Row, outside the clickable and padded area.
        DottedLine()
    }
}

@Composable
internal fun CardImage(
    modifier: Modifier = Modifier,
    url: String,
    displayPlaceholder: Boolean,
) {
    // One shape is used for both clip and placeholder, so the placeholder outline matches the
    // image.
    val shape = CircleShape
    // Placeholder and error use the same theme drawable, so a failed load looks the same as one
    // still in progress.
    AsyncImage(
        model = url,
        modifier = modifier
            .size(20.dp)
            .clip(shape)
            .defaultPlaceholder(
                visible = displayPlaceholder,
                shape = shape,
            ),
        placeholder = painterResource(id = LocalSuperImages.current.placeholders.image),
        error = painterResource(id = LocalSuperImages.current.placeholders.image),
        contentDescription = null,
        contentScale = ContentScale.Crop,
    )
}

/*
 * Renders one full-width card row with a square network image, the card number and an optional
 * favorite mark on one side, and a selected icon on the other, followed by a divider. The whole
 * row is the click target and calls onCardClickAction without any press indication.
 */
package address

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ge.tnet.superapp.R
import ge.tnet.superapp.core.api.model.image.ImageType
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalDimensions
import app.theme.sizes.LocalTypography
import app.ui.components.AppDivider
import image.NetworkImage

@Composable
fun CardImageView(
    cardNumber: String,
    cardIcon: String,
    isFavorite: Boolean,
    isSelected: Boolean,
    onCardClickAction: () -> Unit
) {
    // The interaction source is remembered so it survives recompositions; it is passed together
    // with indication null so taps show no ripple or highlight.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onCardClickAction() }
            )
    ) {
        // The fixed height keeps every row the same height whether or not the favorite or selected
        // icons are present.
        Row(
            modifier = Modifier.height(LocalDimensions.current.spacing.xLarge),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The same 34 dp is given to the Box and to NetworkImage so the loaded image
                // matches its container.
                val iconSize = 34.dp
                Box(
                    modifier = Modifier.size(iconSize),
                ) {
                    NetworkImage(
                        url = cardIcon,
                        size = iconSize,
                        imageType = ImageType.SQUARE
                    )
                }
                Spacer(modifier = Modifier.width(LocalDimensions.current.spacing.medium))
                Text(
                    text = cardNumber,
                    style = LocalTypography.current.bodyText2,
                    color = LocalColors.current.text.primary
                )
                // This spacer is added even when the card is not a favorite, leaving a small
                // trailing gap after the number.
                Spacer(modifier = Modifier.width(LocalDimensions.current.spacing.small))
                if (isFavorite) Image(
                    painterResource(id = R.drawable.ic_make_fav),
                    contentDescription = null,
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // When the card is not selected, this group is still emitted but has no content.
                if (isSelected) Icon(
                    painterResource(id = R.drawable.ic_selected),
                    contentDescription = null,
                    tint = LocalColors.current.primary.base
                )
            }
        }
        AppDivider()
    }
}

/*
 * Draws one clickable card row built from a GarveRenStateModel: an optional circular image loaded
 * from a URL, a one-line title and a trailing right-arrow icon. Tapping anywhere on the row calls
 * onBack, and while isLoading is true a placeholder covers the card.
 */
package configuration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.AppTheme
import app.ui.extensions.clickable
import app.ui.extensions.defaultPlaceholder
import coil.compose.AsyncImage
import garveren.GarveRenStateModel
import ge.tnet.superapp.R

/**
 * onBack defaults to an empty lambda, so tapping the row does nothing unless the caller passes a
 * handler.
 */
@Composable
fun ConfigurationScreen(
    modifier: Modifier = Modifier,
    configurationState: GarveRenStateModel,
    isLoading: Boolean,
    onBack: () -> Unit = {},
) {

    val placeholderColor = remember { Color.White.copy(alpha = 0.11f) }

    // Order matters: clip comes before clickable and background so the touch feedback and the dark
    // fill stay inside the rounded corners, and padding comes last so it insets the children
    // without shrinking the card. No start padding is set, so the image adds its own 10dp.
    Row(
        modifier =
        modifier
            .height(AppTheme.dimens.sizes.rowHeight)
            .clip(RoundedCornerShape(AppTheme.dimens.corners.card))
            .clipToBounds()
            .clickable(onBack, true)
            .background(Color(0xFF343745))
            .defaultPlaceholder(
                visible = isLoading,
                shape = RoundedCornerShape(AppTheme.dimens.corners.card)
            )
            .padding(
                top = 12.dp,
                end = AppTheme.dimens.spacing.contentEnd,
                bottom = 12.dp
            ),

        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The image is drawn only when providerImageUrl is not null; otherwise the spacer and
        // title start at the row's edge.
        configurationState.providerImageUrl?.let {
            // The same placeholder drawable shows while the image loads and after a failed load,
            // and Crop scales the picture to fill the 50dp circle.
            AsyncImage(
                modifier = Modifier
                    .padding(start = 10.dp)
                    .size(50.dp)
                    .clip(CircleShape)
                    .defaultPlaceholder(
                        visible = false,
                        shape = CircleShape
                    )
                    .align(Alignment.CenterVertically),
                model = it,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                error = painterResource(AppTheme.drawables.placeholders.image),
                placeholder = painterResource(AppTheme.drawables.placeholders.image)
            )
        }



        Spacer(
            modifier = Modifier.width(AppTheme.dimens.spacing.itemGap)
        )

        Text(
            text = configurationState.title,
            style = AppTheme.typography.title,
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // A weight of 1f gives this spacer all the leftover width, which pushes the arrow icon to
        // the row's end.
        Spacer(
            modifier = Modifier.weight(1f)
        )

        // Padding comes before size, so the icon stays 34dp and the start padding is added on top
        // of it.
        Icon(

            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = AppTheme.dimens.spacing.iconStart)
                .size(34.dp),
            painter = painterResource(R.drawable.ic_right_arrow),
            contentDescription = null,
            tint = Color.White,
        )
    }
}

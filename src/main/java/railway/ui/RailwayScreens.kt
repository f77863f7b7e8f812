/*
 * Draws a train list card in Jetpack Compose from a ZenreVelItemStateModel. trainCard builds one
 * rounded, padded row and fills it from start to end with banner, routeRow and quantityRow. Every
 * size, color, text style and image comes from the LocalSuper composition locals, so these
 * composables must run inside a theme that provides them. While isLoading is true the card's
 * modifier chain gets the placeholder, but the children still compose and show the state's values.
 */
package railway.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import zenrevel.ZenreVelItemStateModel
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import ge.tnet.superapp.R
import app.ui.extensions.defaultPlaceholder
/**
 * The caller's modifier comes first in the chain, so anything it sets is applied before the card's
 * own sizing, padding and clipping.
 */
@Composable
fun trainCard(
    modifier: Modifier = Modifier,
    state: ZenreVelItemStateModel,
    isLoading: Boolean
) {
    val dimens = LocalSuperSizes.current

    // Modifier order matters here. The outer horizontal padding comes before clip, so the rounded
    // background and placeholder are inset from the parent's edges. The start padding at the end
    // of the chain is applied inside the clip and only moves the content away from the card's
    // start edge.
    val modifierLinesRow = modifier
        .fillMaxWidth()
        .height(dimens.sizes.cardHeight)
        .padding(
            horizontal = dimens.spacing.horizontalPadding,
        )
        .clip(RoundedCornerShape(dimens.cornerRadius.card))
        .background(LocalSuperColors.current.cardBackground.value)
        .defaultPlaceholder(
            visible = isLoading,
            shape = RoundedCornerShape(dimens.cornerRadius.card)
        )
        .padding(
            start = dimens.spacing.startPadding,
        )

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifierLinesRow,
    ) {

        // Banner
        banner(
            imageUrl = state.imageUrl
        )

        // Route Details
        routeRow(
            title = state.title,
            departureTime = state.departuresAt,
            arrivalTime = state.arrivesAt,
        )

        // Quantity Details
        quantityRow(
            quantity = state.quantity,
        )
    }
}


@Composable
fun banner(
    imageUrl: String
) {
    val dimen = LocalSuperSizes.current
    val colors = LocalSuperColors.current
    val context = LocalContext.current

    // The bordered box is bannerSize, and the centered image inside it is thumbnailSize. Any
    // difference between the two sizes shows as space between the image and the border.
    Box(
        modifier = Modifier
            .size(dimen.sizes.bannerSize)
            .border(
                dimen.sizes.borderWidth,
                colors.border.value,
                RoundedCornerShape(dimen.spacing.corner)
            ),
        contentAlignment = Alignment.Center
    ) {
        // Coil loads imageUrl with the disk cache enabled and a crossfade. The same placeholder
        // drawable is shown while the image loads and also when loading fails. Crop scales the
        // image to fill its square and cuts off the overflow instead of letterboxing it.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(imageUrl)
                .diskCachePolicy(CachePolicy.ENABLED)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier.size(dimen.sizes.thumbnailSize),
            placeholder = painterResource(id = LocalSuperImages.current.placeholder.resId),
            error = painterResource(id = LocalSuperImages.current.placeholder.resId),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun routeRow(
    title: String,
    departureTime: String,
    arrivalTime: String,
) {
    val dimen = LocalSuperSizes.current
    Column(
        modifier = Modifier
            .padding(start = dimen.spacing.startPadding),
        verticalArrangement = Arrangement.spacedBy(dimen.spacing.verticalGap)
    ) {
        // The title takes 80% of the width available to it and stays on one line, cut with an
        // ellipsis when it is too long.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(.8f),
            color = LocalSuperColors.current.primary.value,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalSuperTypography.current.headline4
        )

        // Departure, arrow and arrival sit in one row, separated by horizontalGap. Both times are
        // shown exactly as the strings passed in, without any formatting here.
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimen.spacing.horizontalGap),
            verticalAlignment = Alignment.CenterVertically
        )
        {
            // departure
            Text(
                text = departureTime,
                color = LocalSuperColors.current.secondaryText.value,
                style = LocalSuperTypography.current.bodyText1
            )

            Icon(
                painter = painterResource(id = R.drawable.ic_line_arrow_right),
                contentDescription = null,
                tint = LocalSuperColors.current.secondaryText.value
            )

            // arrival
            Text(
                text = arrivalTime,
                color = LocalSuperColors.current.secondaryText.value,
                style = LocalSuperTypography.current.bodyText1
            )
        }
    }
}

@Composable
fun quantityRow(quantity: Int) {
    val dimen = LocalSuperSizes.current
    // Badge pinned to the top end corner of the card
    Box(
        modifier = Modifier
            .width(dimen.sizes.thumbnailSize)
            .fillMaxHeight(),
        contentAlignment = Alignment.TopEnd
    ) {
        // Only the bottom-start corner is rounded, so the badge's top and end edges follow the
        // card's own clipped corner.
        Box(
            modifier = Modifier
                .size(dimen.sizes.thumbnailSize)
                .clip(RoundedCornerShape(bottomStart = dimen.spacing.corner))
                .background(LocalSuperColors.current.primary.value),
            contentAlignment = Alignment.Center
        ) {
            // The quantity becomes a string and fills the format argument of
            // railway_departure_item_quantity, so 3 is inserted as "3". The text is always white,
            // whatever the theme, against the primary background.
            Text(
                text = stringResource(
                    id = R.string.railway_departure_item_quantity,
                    quantity.toString()
                ),
                color = Color.White,
                style = LocalSuperTypography.current.bodyText3
            )
        }
    }
}

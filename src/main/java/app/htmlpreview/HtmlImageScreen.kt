/*
 * Draws one TicketInfoItem as a row: an icon-sized image loaded from item.imageUrl, with the
 * item's info text beside it. The image is fetched asynchronously through Coil with disk caching
 * and a crossfade, and the same placeholder painter covers both the loading and the failure cases.
 * The text is built by htmlAnnotatedString so that bold-tagged parts get their own styling.
 */
package app.htmlpreview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import app.ui.extensions.htmlAnnotatedString
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import ticket.TicketInfoItem

@Composable
fun ShowHtmlImage(modifier: Modifier = Modifier, item: TicketInfoItem) {
    // Children are spaced by the medium spacing and centered vertically, so a text taller than the
    // icon keeps the image at its middle.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Built again on every composition; enabling the disk cache lets a repeated URL be read
        // from disk instead of the network.
        val imageRequest =
            ImageRequest.Builder(LocalContext.current)
                .data(item.imageUrl)
                .diskCachePolicy(CachePolicy.ENABLED)
                .crossfade(true)
                .build()

        // A null contentDescription marks the image as decorative for accessibility, and Crop
        // fills the square icon size, cutting off whatever overflows.
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = Modifier.size(LocalSuperSizes.current.dimens.iconSize),
            placeholder = painterResource(LocalSuperImages.current.placeholders.image),
            error = painterResource(LocalSuperImages.current.placeholders.image),
            contentScale = ContentScale.Crop,
        )

        // Text between <b> and </b> is styled separately from the rest.
        val formattedText =
            htmlAnnotatedString(
                item.info,
                fontWeight = FontWeight.Normal,
                startTag = "<b>",
                endTag = "</b>",
                textDecoration = TextDecoration.Underline
            )
        // The style and color apply to the whole string, and the spans from htmlAnnotatedString
        // are merged on top of them.
        Text(
            text = formattedText,
            style = LocalSuperTypography.current.bodyText1,
            color = LocalSuperColors.current.text.primary,
        )
    }
}

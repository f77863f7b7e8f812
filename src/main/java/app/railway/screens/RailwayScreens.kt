/*
 * Composables that draw a train-information bottom sheet. showTrainInfoSheet collects the
 * SearchContract state and, once trainInfo is past loading, passes it to showTrainDetails. That
 * lays out a header row (showInfoRow), a horizontally scrolling strip of image cards
 * (showStationCard) and one captioned row per benefit (showImageCaption). Each image goes through
 * a Coil ImageRequest with disk caching and crossfade. Sizes, colors, typography and placeholder
 * images are read from composition locals, so these functions must run under a theme that provides
 * them.
 */
package app.railway.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
import app.theme.sizes.LocalSuperColors
import app.ui.DottedLine
import app.railway.search2.SearchContract

/**
 * Row with a small image followed by a caption.
 */
@Composable
fun showImageCaption(
    imageUrl: String,
    caption: String
) {
    val sizes = LocalSuperSizes.current

    // Spacing between icon and caption is xSmall, and the row has horizontal padding only, so the
    // vertical gap between rows is set by the parent's spacedBy.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = sizes.spacing.medium, vertical = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(sizes.spacing.xSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Disk caching lets a URL that was loaded before be read from disk, and crossfade fades
        // the result in over the placeholder.
        val imageRequest = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .diskCachePolicy(CachePolicy.ENABLED)
            .crossfade(true)
            .build();
        // The image is forced to a square of spacing.medium, and FillBounds stretches it to fill
        // that square without keeping its aspect ratio. The square placeholder is shown while
        // loading and also on failure.
        AsyncImage(
            model = imageRequest,
            contentDescription = null, modifier = Modifier.size(sizes.spacing.medium),
            placeholder = painterResource(LocalSuperImages.current.placeholders.square),
            error = painterResource(LocalSuperImages.current.placeholders.square),
            contentScale = ContentScale.FillBounds
        )
        // The caption is unstyled beyond theme text, so long captions wrap inside the row.
        Text(
            text = caption,
            color = LocalSuperColors.current.text.primary,
            style = LocalSuperTypography.current.bodyText1,
        )
    }
}

/**
 * Display information row with image and text
 * Shows an image and a title next to a highlighted description badge
 */
@Composable
fun showInfoRow(imageUrl: String, title: String, description: String) {

    val sizes = LocalSuperSizes.current

    // SpaceBetween pushes the badge to the right edge, with the image and title column on the
    // left.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = sizes.spacing.medium, vertical = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Because the column has weight 1f, it is measured after the badge and gets whatever width
        // remains, so a long title wraps rather than pushing the badge out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(sizes.spacing.xxSmall)
        ) {
            val imageRequest = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .diskCachePolicy(CachePolicy.ENABLED)
                .crossfade(true)
                .build();
            // This image has no size modifier, placeholder or error painter, so it takes its
            // intrinsic size once loaded.
            AsyncImage(
                model = imageRequest,
                contentDescription = null
            )
            Text(
                text = title,
                color = LocalSuperColors.current.text.primary,
                style = LocalSuperTypography.current.bodyText2
            )
        }
        // Clipping comes before background, so the badge color is drawn inside the rounded xxSmall
        // corners.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(sizes.spacing.xxSmall))
                .background(LocalSuperColors.current.surface.badge)
        ) {
            // The text color is fixed black, not a theme color, so it stays the same whatever the
            // theme.
            Text(
                text = description,
                modifier = Modifier.padding(
                    horizontal = sizes.spacing.xSmall,
                    vertical = sizes.spacing.xxSmall
                ),
                color = Color.Black,
                style = LocalSuperTypography.current.bodyText2
            )
        }
    }
}

/**
 * Display train information bottom sheet
 * Shows modal with a loading state or the train details
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showTrainInfoSheet(modifier: Modifier = Modifier, screen: SearchContract) {

    // Remembered so the sheet's expanded or hidden state survives recomposition.
    val bottomSheetState = rememberModalBottomSheetState()

    // Each new value emitted by the contract's state recomposes the sheet.
    val screenState by screen.state.collectAsState()

    // The sheet keeps no visibility flag of its own; it stays on screen while the caller composes
    // it. A dismissal is passed to setStationSelected with false as the flag.
    ModalBottomSheet(
        onDismissRequest = {
            screen.commands.setStationSelected("", false)
        },
        modifier = modifier,
        sheetState = bottomSheetState,
        containerColor = LocalSuperColors.current.background.sheet,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = LocalSuperSizes.current.spacing.medium)
        ) {
            // The title uses large horizontal padding, wider than the medium padding used by the
            // rows below it.
            Text(
                text = stringResource(R.string.railway_train_info_title),
                modifier = Modifier.padding(
                    horizontal = LocalSuperSizes.current.spacing.large
                ),
                color = LocalSuperColors.current.text.title,
                style = LocalSuperTypography.current.headline4
            )
            DottedLine(
                modifier = Modifier.padding(LocalSuperSizes.current.spacing.small),
            )
            // Only an exact Loading value shows TrainInfoContent. Every other uiState value goes
            // to showTrainDetails.
            if (screenState.trainInfo.uiState == UiState.Loading)
                TrainInfoContent()
            else
                showTrainDetails(screenState.trainInfo)
        }
    }
}

/**
 * Display train details in structured layout
 * Shows header information, a row of image cards and the benefits list
 */
@Composable
fun showTrainDetails(
    state: TrainInfoState
) {
    // Read once and reused for the column gap, the LazyRow padding and the card spacing.
    val spacing = LocalSuperSizes.current.spacing
    // The header, card strip and each benefit row are separated by spacing.small.
    Column(
        verticalArrangement = Arrangement.spacedBy(spacing.small)
    ) {
        // If info is null, run is skipped and the column stays empty, so a non-loading state
        // without data shows only the sheet title and dotted line.
        state.info?.run {
            // Here header is the innermost receiver, so imageUrl, description and info resolve to
            // header's properties ahead of those of the outer run receiver.
            with(header) {
                showInfoRow(
                    imageUrl = imageUrl,
                    title = this.description,
                    description = this.info
                )
            }
            // contentPadding insets the first and last cards by medium, while scrolled cards can
            // still pass under the screen edge.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = spacing.medium),
                horizontalArrangement = Arrangement.spacedBy(spacing.xSmall)
            ) {
                // Only visible cards are composed, so a long images list does not build every card
                // at once.
                items(images) { image ->
                    showStationCard(
                        imageUrl = image.imageUrl,
                        title = image.title
                    )
                }
            }
            // Benefits use a plain forEach inside the Column, so every benefit is composed at
            // once, and the order follows the list.
            benefits.forEach { benefit ->
                showImageCaption(
                    imageUrl = benefit.imageUrl,
                    caption = benefit.title
                )
            }
        }
    }
}

/**
 * Image card with its title on a dimmed badge at the bottom.
 */
@Composable
fun showStationCard(imageUrl: String, title: String) {

    val sizes = LocalSuperSizes.current
    val spacing = sizes.spacing

    // The card is fixed at 150 by 98 dp and clipped to the theme's card corner radius, so the
    // image and overlay share the rounded outline.
    Box(
        modifier = Modifier
            .width(150.dp)
            .height(98.dp)
            .clip(RoundedCornerShape(sizes.corners.card))
    ) {
        val imageRequest = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .diskCachePolicy(CachePolicy.ENABLED)
            .crossfade(true)
            .build();
        // Crop fills the whole 150 by 98 dp area and trims whichever side overflows, keeping the
        // aspect ratio.
        AsyncImage(
            model = imageRequest,
            contentDescription = null, modifier = Modifier.fillMaxSize(),
            placeholder = painterResource(LocalSuperImages.current.placeholders.landscape),
            error = painterResource(LocalSuperImages.current.placeholders.landscape),
            contentScale = ContentScale.Crop
        )
        // The badge is aligned to BottomCenter and raised by xSmall. Its black background at 0.6
        // alpha keeps the white title readable over any image.
        Box(
            modifier = Modifier
                .padding(bottom = spacing.xSmall)
                .clip(RoundedCornerShape(spacing.xxSmall))
                .background(Color.Black.copy(alpha = 0.6f))
                .align(Alignment.BottomCenter)
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = spacing.xSmall, vertical = spacing.xxSmall),
                style = LocalSuperTypography.current.bodyText3,
                color = Color.White
            )
        }
    }
}

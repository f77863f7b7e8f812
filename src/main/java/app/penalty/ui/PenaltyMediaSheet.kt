/*
 * Shows a list of penalty media items inside a bottom sheet that does not scroll itself and whose
 * back button calls dismissRequest. showPenaltyMediaSheet builds the sheet and passes
 * MediaItemList as its content. MediaItemList keys each row by item id and groups rows into
 * content types by media-type ordinal. It then draws each row as a video player or a network
 * image, clipped to rounded corners and sized to the item's aspect ratio. Items of any other type
 * produce an empty row.
 */
package app.penalty.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ge.tnet.superapp.R
import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.CarPenaltyMediaItem
import image.NetworkImage
import io.BottomSheetLayoutComponent
import media.MediaItemUtils
import app.player.observer.VideoPlayerComponent

/**
 * Shows the penalty media in a bottom sheet that closes by its back button.
 */
@Composable
fun showPenaltyMediaSheet(
    mediaItems: List<CarPenaltyMediaItem>,
    dismissRequest: () -> Unit
) {
    val title = stringResource(R.string.car_template_penalty_medias_header)
    // 30dp of padding on each side of the sheet content; the list adds its own bottom padding.
    val contentPadding = PaddingValues(horizontal = 30.dp)
    val screenContent: @Composable ColumnScope.() -> Unit = {
        MediaItemList(
            modifier = Modifier.fillMaxWidth(),
            mediaItems = mediaItems
        )
    }
    // With isScrollable false, scrolling is left to the LazyColumn inside, whose height is
    // bounded.
    BottomSheetLayoutComponent(
        title = title,
        content = screenContent,
        showBackButton = true,
        onBack = { dismissRequest() },
        isScrollable = false,
        contentPadding = contentPadding
    )
}

@Composable
fun MediaItemList(
    modifier: Modifier,
    mediaItems: List<CarPenaltyMediaItem>
) {
    val lazyListState = rememberLazyListState()

    val configuration = LocalConfiguration.current
    // The list takes between 30% and 80% of the screen height
    val screenHeightDp = configuration.screenHeightDp.toFloat()
    // For example, an 800dp-tall screen gives a list between 240dp and 640dp tall.
    val listModifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .heightIn(min = (0.3f * screenHeightDp).dp, max = (screenHeightDp * 0.8f).dp)

    // The same 30dp serves as the bottom content padding and as the gap between items.
    val paddingBottom = 30.dp
    LazyColumn(
        modifier = listModifier,
        state = lazyListState,
        contentPadding = PaddingValues(bottom = paddingBottom),
        verticalArrangement = Arrangement.spacedBy(paddingBottom)
    ) {
        // Ids must be unique within mediaItems, because LazyColumn rejects duplicate keys.
        items(mediaItems, key = MediaItemFieldMapper, contentType = MediaItemTypeMapper) { item ->
            when (MediaItemUtils.mediaType(item).ordinal) {
                // Ordinal 0 is drawn as a video and 1 as an image; any other ordinal emits nothing
                // but still takes a slot in the list.
                0 -> MediaItemPlayer(Modifier.fillMaxWidth(), item)
                1 -> MediaItemImage(Modifier.fillMaxWidth(), item)
                else -> {}
            }
        }
    }
}

@Composable
fun MediaItemImage(
    modifier: Modifier,
    mediaItem: CarPenaltyMediaItem
) {
    // The third argument is passed as null; the 14 percent rounded clip is applied before the
    // aspect ratio, after the caller's modifier.
    NetworkImage(
        mediaItem.url,
        modifier
            .clip(RoundedCornerShape(14))
            .aspectRatio(MediaItemUtils.aspectRatio(mediaItem)),
        null
    )
}

@Composable
fun MediaItemPlayer(
    modifier: Modifier,
    mediaItem: CarPenaltyMediaItem
) {
    // Uses the same 14 percent rounded clip and per-item aspect ratio as MediaItemImage, so video
    // and image rows share one shape.
    VideoPlayerComponent(
        modifier
            .clip(RoundedCornerShape(14))
            .aspectRatio(MediaItemUtils.aspectRatio(mediaItem)),
        mediaItem.url,
        true,
        true,
        false,
        false,
        3,
        3
    )
}

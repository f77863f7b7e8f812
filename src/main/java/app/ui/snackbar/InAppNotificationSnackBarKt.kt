/*
 * Shows an in-app notification as a snack bar: an optional remote image next to a title and
 * description, each capped at two lines. The caller passes the notification content, the
 * SnackbarData whose dismiss() removes the bar, and a click callback. A remembered vertical offset
 * follows upward drags and dismisses the bar once it passes a threshold. Tapping the content row
 * calls onClick with no ripple.
 */
package app.ui.snackbar

import theme.AppTheme

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import app.theme.sizes.SuperTheme
import ge.tnet.superapp.core.navigation.models.InAppNotificationData
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
/**
 * Reads its sizes, colours, images and typography from the theme's composition locals, so it must
 * be composed inside that theme.
 */
@Composable
fun InAppNotificationSnackBar(
    modifier: Modifier = Modifier,
    inAppNotificationData: InAppNotificationData,
    snackBarData: SnackbarData,
    onClick: () -> Unit
) {
    // Top corners stay square, only the bottom ones are rounded
    val shape = RoundedCornerShape(
        bottomStart = LocalSuperSizes.current.cornerRadius.medium,
        bottomEnd = LocalSuperSizes.current.cornerRadius.medium
    )
    // Whole-pixel vertical offset. It is reset to zero when a drag ends or is cancelled.
    var offsetY by remember { mutableStateOf(0) }
    val backgroundColor = LocalSuperColors.current.background.primary

    // The offset comes first in the chain, so the touch area, shadow, border and clip all move
    // with the dragged bar.
    Snackbar(
        modifier = modifier
            .offset { IntOffset(0, offsetY) }
            .pointerInput(Unit) {
                // Keying pointerInput on Unit keeps one gesture coroutine across recompositions.
                // Drag callbacks start only after the touch moves past the platform's touch slop.
                detectDragGestures(
                    onDragEnd = { offsetY = 0 },
                    onDragCancel = { offsetY = 0 }
                ) { _, dragAmount ->
                    // Only upward drags move the bar; it is dismissed once moved more than 10px up
                    val newOffset: Float = if (dragAmount.y > 0f) {
                        // A downward delta adds zero, so the bar cannot slide back down during a
                        // drag. It returns to zero only when the drag ends or is cancelled.
                        0f
                    } else {
                        dragAmount.y
                    }
                    // toInt() truncates toward zero, so any delta between -1 and 0 (for example
                    // -0.8) adds nothing. Only whole-pixel movement builds up.
                    offsetY += newOffset.toInt()
                    // For example, deltas of -4.6, -5.2 and -3.9 add -4, -5 and -3. The offset
                    // goes -4, -9, -12, and the bar is dismissed on the third event.
                    if (offsetY < -10) {
                        // The offset is not reset here. It stays where it is until onDragEnd or
                        // onDragCancel sets it back to zero.
                        snackBarData.dismiss()
                    }
                }
            }
            .shadow(8.dp, shape, clip = true)
            .border(
                AppTheme.dimens.borderWidth.regular,
                LocalSuperColors.current.border.primary,
                shape
            )
            .clip(shape),
        backgroundColor = backgroundColor
    ) {
        // The padding and status-bar inset come before clickable, so taps in the padded margin do
        // not trigger onClick. Only the inner content area does.
        Row(
            modifier = Modifier
                .padding(
                    start = SuperTheme.sizes.spacing.large,
                    top = SuperTheme.sizes.spacing.large,
                    end = SuperTheme.sizes.spacing.large,
                    bottom = SuperTheme.sizes.spacing.medium
                )
                .statusBarsPadding()
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = true,
                    onClick = onClick
                ),
            horizontalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.medium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When imageUrl is null, no image is composed and the text column fills the row alone.
            // Otherwise the image is fetched with the disk cache enabled and shows the theme
            // placeholder while loading and after a failure. It is center-cropped to 109x85 dp.
            inAppNotificationData.imageUrl?.let { imageUrl ->
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(imageUrl)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .width(109.dp)
                        .height(85.dp)
                        .clip(RoundedCornerShape(SuperTheme.sizes.cornerRadius.small)),
                    placeholder = painterResource(SuperTheme.images.common.placeholder),
                    error = painterResource(SuperTheme.images.common.placeholder),
                    contentScale = ContentScale.Crop
                )
            }
            // Text Section (Column for layout)
            Column(
                verticalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.small) // Add spacing between texts
            ) {
                // Title Text
                Text(
                    text = inAppNotificationData.title,
                    style = SuperTheme.typography.title,
                    color = SuperTheme.colors.text.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // Description Text
                Text(
                    text = inAppNotificationData.description,
                    style = SuperTheme.typography.description,
                    color = SuperTheme.colors.text.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
    }
}

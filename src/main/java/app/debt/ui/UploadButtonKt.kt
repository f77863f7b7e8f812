/*
 * Draws a circular upload slot: a 59dp outer circle, optionally ringed, holds a 52dp inner circle
 * whose content depends on fileSourceType. With no source it shows an upload icon. A PREDEFINED or
 * UPLOADED source loads the image given by text. Each content sends taps to onClick without a
 * ripple. Only an UPLOADED image also gets a top-right remove badge that calls onRemove.
 */
package app.debt.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.sizes.SuperTheme
import app.ui.extensions.defaultPlaceholder
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import filesource.FileSourceType
import evronia.ImageView
import ge.tnet.superapp.R

@Composable
fun UploadButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    fileSourceType: FileSourceType? = null,
    hasBorder: Boolean,
    isPlaceholder: Boolean = true,
    onRemove: (() -> Unit)? = null,
    onClick: () -> Unit
) {
    val colors = SuperTheme.LocalSuperColors.current
    val context = LocalContext.current
    // One remembered interaction source is shared by whichever clickable branch is shown, and
    // pairing it with a null indication suppresses the press ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Box(modifier = modifier) {
        Box(
            modifier = (if (hasBorder) {
                Modifier
                    .size(59.dp)
                    .clip(CircleShape)
                    .border(2.dp, colors.border.primary, CircleShape)
            } else Modifier.size(59.dp).clip(CircleShape))
                .background(colors.surface.primary)
                .defaultPlaceholder(isPlaceholder, RoundedCornerShape(4))
        ) {
            // The 52dp inner circle leaves a 3.5dp margin ((59 - 52) / 2) inside the outer one,
            // enough for the 2dp ring. It is filled with the disabled colour only when there is no
            // file, and is transparent otherwise so the image shows.
            Box(
                modifier = Modifier
                    .size(52.dp)
                    .clip(CircleShape)
                    .align(Alignment.Center)
                    .background(if (fileSourceType == null) colors.background.disabled else Color.Transparent)
            ) {
                when (fileSourceType) {
                    // The icon is not scaled (ContentScale.None), but fillMaxSize keeps the whole
                    // inner circle tappable.
                    null -> {
                        ImageView(
                            painter = painterResource(R.drawable.ic_upload),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize()
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    onClick = onClick
                                ),
                            contentScale = ContentScale.None,
                        )
                    }

                    FileSourceType.PREDEFINED -> {
                        // text is the image data for both file branches, and the enabled memory
                        // cache lets recompositions reuse the decoded image.
                        val imageRequest = ImageRequest.Builder(context)
                            .data(text)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .apply { b() }
                            .build()
                        // Fit keeps the aspect ratio, so the image may not cover the whole circle.
                        AsyncImage(
                            model = imageRequest,
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .fillMaxSize()
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    onClick = onClick
                                ),
                            contentScale = ContentScale.Fit
                        )
                    }

                    // FillBounds stretches the uploaded image to cover the circle, even if that
                    // distorts it.
                    FileSourceType.UPLOADED -> {
                        val imageRequest = ImageRequest.Builder(context)
                            .data(text)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .apply { b() }
                            .build()
                        AsyncImage(
                            model = imageRequest,
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .fillMaxSize()
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    onClick = onClick
                                ),
                            contentScale = ContentScale.FillBounds
                        )
                    }

                    else -> {}
                }
            }
        }

        // The badge sits in the outer Box rather than inside the clipped circle, so the circle's
        // clipping does not cut it.
        if (fileSourceType == FileSourceType.UPLOADED) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(22.dp)
                    .clip(CircleShape)
                    .background(colors.surface.primary)
            ) {
                // When onRemove is null, tapping the badge does nothing.
                RemoveButton(
                    modifier = Modifier.align(Alignment.Center),
                    onClick = { onRemove?.invoke() }
                )
            }
        }
    }
}

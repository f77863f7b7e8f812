/*
 * Shows a tappable, removable image banner that fades in and out with the state's displayBanner
 * flag. Banner reads everything from a RemovableBannerComponentStateModel and hands the state's
 * target and linkUrl to onBannerClicked when the banner is tapped, while CloseButton only calls
 * onRemoveActionClicked. Hiding is left to the caller, which must supply a state whose
 * displayBanner is false for the fade-out to run.
 */
package app.banner3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.banner2.BannerLinkTarget as BannerAction
import banner.RemovableBannerComponentStateModel
import coil.compose.AsyncImage
import ge.tnet.superapp.R
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import androidx.compose.ui.graphics.Color
import app.ui.extensions.clickable
import app.ui.extensions.defaultPlaceholder
import app.ui.extensions.parseColor
@Composable
fun Banner(
    modifier: Modifier = Modifier,
    configurationState: RemovableBannerComponentStateModel,
    onBannerClicked: (BannerAction, String) -> Unit,
    onRemoveActionClicked: () -> Unit
) {
    // Both fades last 300 ms, and the content stays composed until the fade-out ends.
    AnimatedVisibility(
        visible = configurationState.displayBanner,
        enter = fadeIn(animationSpec = tween(300)),
        exit = fadeOut(animationSpec = tween(300))
    ) {
        // Height and corner radius come from the theme's composition local, so they follow
        // whatever the surrounding theme provides.
        val images = LocalSuperSizes.current
        // The caller's modifier comes first, so its size or padding sits outside the rest. The
        // clip comes before the placeholder and click modifiers, so both are drawn inside the
        // rounded corners.
        Box(
            contentAlignment = Alignment.Center,
            modifier = modifier
                .fillMaxWidth()
                .height(images.dimensions.bannerHeight)
                .clip(RoundedCornerShape(images.cornerRadius.medium))
                .defaultPlaceholder(configurationState.displayPlaceholder)
                .clickable({ onBannerClicked(configurationState.target, configurationState.linkUrl) }, true)
        ) {
            // The state's placeholderColor shows behind the image while it loads; when parseColor
            // yields null the background is transparent. Crop fills the box and cuts the overflow.
            AsyncImage(
                model = configurationState.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(images.cornerRadius.medium))
                    .background(configurationState.placeholderColor.parseColor() ?: Color.Transparent),
                contentScale = ContentScale.Crop
            )
            // The button sits on top of the image, centred vertically at the end edge and inset by
            // the medium corner radius.
            CloseButton(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = images.cornerRadius.medium),
                onClose = { onRemoveActionClicked() }
            )
        }
    }
}

/**
 * The button is a 30 dp circle on the theme's secondary surface colour, with the close icon
 * centred; the caller places it through modifier.
 */
@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    onClose: () -> Unit
) {
    val colors = LocalSuperColors.current
    Box(
        modifier = modifier
            .size(30.dp)
            .clip(CircleShape)
            .background(colors.surface.secondary)
            .clickable({ onClose() }, true)
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

/*
 * Picks how a list of images is drawn. No images gives a fixed landscape placeholder, one gives a
 * single image sized from its own dimensions, and several give a horizontal pager with a page
 * indicator. Heights in dp are height/width times a base width of 428. When a dimension is zero, a
 * fixed value per type is used instead: square 428, portrait 248, landscape 151. Every branch ends
 * in NetworkImage, and heights are computed inside remember with no keys, so each call site keeps
 * its first result across recompositions.
 */
package gallery.image

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.sizes.LocalSuperSizes
import app.ui.ScrollablePagerIndicatorComponent
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.image.ImageType

@Composable
fun EmptyImagePlaceholder() {
    Box(modifier = Modifier.fillMaxWidth()) {
        // The landscape type and 151dp match the landscape fallback height used for pages and
        // single images.
        gallery.image.NetworkImage(imageUrl = "", height = 151.dp, imageType = ImageType.LANDSCAPE)
    }
}

@Composable
fun ImagePager(
    modifier: Modifier = Modifier,
    pageCount: Int,
    page: @Composable (Int) -> Unit
) {
    // The same state drives both the pager and the indicator, so the indicator follows swipes; the
    // lambda supplies the page count.
    val pagerState = rememberPagerState { pageCount }
    HorizontalPager(state = pagerState, modifier = modifier.fillMaxWidth()) {
        Box(modifier = Modifier.fillMaxWidth()) {
            page(it)
        }
    }
    // Emitted after the pager as a sibling, so the caller's layout arranges the two; the top
    // padding comes from the theme spacing.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = LocalSuperSizes.current.spacing.indicatorTop),
        contentAlignment = Alignment.Center
    ) {
        ScrollablePagerIndicatorComponent(
            pagerState = pagerState,
            pageCount = pageCount
        )
    }
}

@Composable
fun ImageList(images: List<ImageModel>) {
    when (images.size) {
        0 -> gallery.image.EmptyImagePlaceholder()
        1 -> gallery.image.ImageItem(image = images[0])
        else -> {
            gallery.image.ImagePager(Modifier, pageCount = images.size) { page ->
                // Height follows the first image with known dimensions, scaled to a 428 base width
                val imageHeight by remember {
                    // All pages share this one ratio, so the pager keeps a single height; images
                    // with a zero height or width are skipped.
                    val image = images.firstNotNullOfOrNull {
                        if (it.size.height != 0 && it.size.width != 0) it
                        else null
                    }
                    // Example: if images[0] is 0x0 and images[1] is 800x600, every page gets
                    // 600/800*428 = 321dp. Only when no image has both dimensions does the
                    // fallback use the current page's own type.
                    val height = if (image != null) {
                        (image.size.height.toDouble() / image.size.width).toFloat()
                            .times(428f)
                    } else when (images[page].size.type) {
                        ge.tnet.superapp.core.api.model.image.ImageType.SQUARE -> 428f
                        ge.tnet.superapp.core.api.model.image.ImageType.PORTRAIT -> 248f
                        ge.tnet.superapp.core.api.model.image.ImageType.LANDSCAPE -> 151f
                    }
                    mutableStateOf(height.dp)
                }
                // Square pages draw directly at the computed height; other types sit in a
                // ConstraintLayout of that height and are stretched to it by ImageConstraints.
                if (images[page].size.type == ImageType.SQUARE) {
                    gallery.image.NetworkImage(
                        imageUrl = images[page].url,
                        height = imageHeight,
                        imageType = images[page].size.type,
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(imageHeight)
                    ) {
                        val imageRef = createRef()
                        Box(modifier = Modifier.constrainAs(imageRef, ImageConstraints)) {
                            gallery.image.NetworkImage(
                                imageUrl = images[page].url,
                                height = imageHeight,
                                imageType = images[page].size.type
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun ImageItem(image: ImageModel) {
    // Only this image's own dimensions count here, unlike the pager, which borrows the first
    // usable image's ratio.
    val imageHeight by remember {
        // The type fallback applies when either dimension is zero. Example: 1000x1500 gives
        // 1500/1000*428 = 642dp.
        val height = if (image.size.height == 0 || image.size.width == 0) when (image.size.type) {
            ge.tnet.superapp.core.api.model.image.ImageType.SQUARE -> 428f
            ge.tnet.superapp.core.api.model.image.ImageType.PORTRAIT -> 248f
            ge.tnet.superapp.core.api.model.image.ImageType.LANDSCAPE -> 151f
        }
        else (image.size.height.toDouble() / image.size.width).toFloat()
            .times(428f)
        mutableStateOf(height.dp)
    }
    Box(modifier = Modifier.fillMaxWidth()) {
        NetworkImage(imageUrl = image.url, height = imageHeight, imageType = image.size.type)
    }
}

/*
 * Shows banners in a horizontal pager that wraps endlessly: a large virtual page count starting at
 * its midpoint is mapped back onto real banner indices by modular arithmetic, both for page
 * content and for the indicator. Each banner is a fixed-size rounded box whose click goes through
 * a remembered BannerClickAction, whose background colour comes from its title text, and which
 * shimmers while hidden or loading.
 */
package e30

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import app.ui.PagerIndicator
import app.banner2.BannerAction
import app.banner2.BannerConfigurationStateModel
import app.banner2.BannerNavigationLinkStateModel
import ge.tnet.superapp.core.ui.models.UiState
import app.theme.sizes.LocalDimensions
import image.NetworkImage
import app.ui.extensions.shimmerEffect
import app.ui.extensions.toColor

/**
 * Renders the banners in an endlessly scrolling pager with a page indicator
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun showBanners(
    data: List<BannerConfigurationStateModel>,
    state: UiState,
    isVisible: Boolean = true,
    onBannerClick: (
        BannerAction,
        String,
    ) -> Unit,
) {
    // Start in the middle of a large virtual page range so the pager can be swiped both ways
    val virtualPageCount = remember { 100000 }
    // Starting at the midpoint, 50000, lets the user swipe left as far as right before reaching an
    // end.
    val initialPage = remember { virtualPageCount / 2 }
    // Recomputed only when the list size changes; both the page count and the index math read it.
    val itemCount = remember(data.size) { data.size }
    val pagerState = rememberPagerState(initialPage = initialPage) {
        // A single banner gets exactly one page and cannot scroll, and an empty list gets no pages;
        // otherwise the pager uses the large virtual range.
        if (itemCount > 1) 100000 else itemCount
    }

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Each virtual page maps to a banner index. With 3 banners, page 49999 gives ((-1) % 3 +
        // 3) % 3 = 2, so swiping left from the start shows the last banner. Adding itemCount
        // before the second modulo keeps negative remainders in range. With an empty list there
        // are no pages, so the division by zero is never reached.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = LocalDimensions.current.spacing.medium),
        ) { page ->
            val item = data[((page - initialPage) % itemCount + itemCount) % itemCount]
            showBannerItem(
                state = state,
                primaryText = item.imageUrl,
                secondaryText = item.title,
                link = item.link,
                isVisible = isVisible,
                onBannerClick = onBannerClick,
            )
        }
        // The indicator appears only with two or more banners, which is also the only case where
        // the pager scrolls.
        if (itemCount > 1) {
            // Map the virtual page back onto the real banner index
            PagerIndicator(
                state,
                itemCount,
                ((pagerState.currentPage - initialPage) % itemCount + itemCount) % itemCount,
            )
        }
    }
}

/**
 * Renders a single banner item
 */
@Composable
fun showBannerItem(
    state: UiState = UiState.OK,
    primaryText: String,
    secondaryText: String,
    link: BannerNavigationLinkStateModel,
    isVisible: Boolean = true,
    onBannerClick: (
            BannerAction,
            String,
        ) -> Unit,
) {
    // The title text is turned into the colour painted behind the image.
    val backgroundColor = secondaryText.toColor()

    // Display banner; the placeholder effect is shown while hidden or loading
    Box(
        modifier = Modifier
            .padding(
                start = LocalDimensions.current.spacing.extraSmall,
                top = LocalDimensions.current.spacing.small,
                end = LocalDimensions.current.spacing.extraSmall,
                bottom = LocalDimensions.current.spacing.small,
            )
            .width(LocalDimensions.current.sizes.bannerWidth)
            .height(LocalDimensions.current.sizes.bannerHeight)
            .clip(RoundedCornerShape(LocalDimensions.current.spacing.medium))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                // Create click handler
                onClick = remember(onBannerClick, link) {
                    // Keying remember on the callback and the link keeps the same handler object
                    // across recompositions until either changes; with indication set to null the
                    // click shows no visual feedback.
                    BannerClickAction(
                        onBannerClick = onBannerClick,
                        banner = link,
                    )
                },
            )
            .shimmerEffect(!isVisible || state == UiState.Loading, RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The image fills the box, is cropped to keep its aspect ratio, and is clipped to the same
        // corner radius as the box.
        NetworkImage(
            primaryText,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(LocalDimensions.current.spacing.medium))
                .background(backgroundColor),
            contentScale = ContentScale.Crop,
        )
    }
}

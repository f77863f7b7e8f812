/*
 * Shows the dashboard banners in a horizontal pager and maps a banner's link to a navigation
 * action. showBanners draws each banner as a cropped 160dp image over its parsed background
 * colour. While loading, the banner shows a placeholder and takes no taps; otherwise a tap hands
 * the banner to onShowBanner. ShowBannerAction stands apart from the drawing: it turns the
 * banner's link target into a deep, blank or dynamic LinkAction carrying the link's URL.
 */
package banners

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.banner2.BannerConfigurationStateModel
import app.banner2.BannerLinkTarget
import app.navigation.actions2.LinkAction
import app.theme.sizes.LocalSuperSizes
import app.ui.extensions.defaultPlaceholder
import app.ui.extensions.parseColor
import coil.compose.AsyncImage
import ge.tnet.superapp.core.ui.models.UiState

/**
 * The dashboard's banners in a sideways pager, each on its own background colour. While the
 * section is not enriched or the screen loads, the banners are placeholders and take no taps.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun showBanners(
    data: List<BannerConfigurationStateModel>,
    state: UiState,
    enriched: Boolean,
    onShowBanner: (BannerConfigurationStateModel) -> Unit,
) {
    // Loading holds unless the section is enriched and the state is not Loading. For example,
    // enriched=false with a loaded state still shows placeholders.
    val loading = !enriched || state == UiState.Loading
    // The page count comes from data.size through the lambda, so the pager follows the list's
    // current size.
    val pagerState = rememberPagerState { data.size }
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = LocalSuperSizes.current.spacing.medium),
        pageSpacing = LocalSuperSizes.current.spacing.small,
    ) { page ->
        val banner = data[page]
        // clip comes before the placeholder and the background, so both are cut to the 16dp
        // corners. A null from parseColor leaves the background transparent. clickable is last and
        // is disabled while loading.
        AsyncImage(
            model = banner.imageUrl,
            contentDescription = banner.title,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp)
                .clip(RoundedCornerShape(16.dp))
                .defaultPlaceholder(loading, RoundedCornerShape(16.dp))
                .background(banner.backgroundColor.parseColor() ?: Color.Transparent)
                .clickable(enabled = !loading) { onShowBanner(banner) },
        )
    }
}

/** The link action that follows a banner's link: deep, blank (outside) or dynamic. */
@Suppress("FunctionName")
fun ShowBannerAction(banner: BannerConfigurationStateModel): LinkAction = when (banner.link.target) {
    // The when is an expression with no else branch, so it must cover every BannerLinkTarget. A
    // new target fails to compile until it gets its own branch here.
    BannerLinkTarget.DEEP -> LinkAction.DeepLinkAction(banner.link.url)
    BannerLinkTarget.BLANK -> LinkAction.BlankLinkAction(banner.link.url)
    BannerLinkTarget.DYNAMIC -> LinkAction.DynamicLinkAction(banner.link.url)
}

/*
 * Shows configured banners one page at a time in a horizontal pager that users cannot swipe,
 * moving to the newest banner whenever the list changes. BannerComponent owns the pager state and
 * the scrolling, and BannerPage picks the composable for each banner item by its subtype. Both
 * click callbacks pass straight through, except that notification clicks are dropped while a
 * notification is in progress.
 */
package app.banner4

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.InspectionBanner
import app.melvevia.ui.MelveViaContent
import app.ui.extensions.conditional
import app.ui.melvevia.MelveViaError
import banner.model.BannerComponentConfiguration
import banner.model.BannerItem
import banner.model.BannerItem.DefaultInfoBannerItem
import banner.model.BannerItem.ErrorBannerItem
import banner.model.BannerItem.MelveViaBannerItem

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BannerComponent(
    modifier: Modifier = Modifier,
    configuration: BannerComponentConfiguration,
    onNotificationClick: () -> Unit,
    onBannerClick: () -> Unit,
) {
    val banners = configuration.banners
    val pageCount = banners.size

    // The pager opens on page 0, and the effect below then animates it to the last page.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { pageCount })

    // Show the most recent banner whenever the list changes.
    LaunchedEffect(banners) {
        // The effect is keyed on the banners list, so it restarts only when that list changes;
        // with three banners it springs to index 2.
        pagerState.animateScrollToPage(configuration.banners.lastIndex, 0f, spring())
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Because swiping is disabled, pages change only through the effect above.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier,
            userScrollEnabled = false,
        ) { page ->
            val item = configuration.banners[page]
            // Every page except the last gets this modifier: with three banners, pages 0 and 1 do.
            val pageModifier: Modifier = Modifier.conditional(page != configuration.banners.lastIndex) {
                padding(0.dp)
            }
            BannerPage(
                modifier = pageModifier,
                item = item,
                onNotificationClick = { onNotificationClick() },
                onBannerClick = { onBannerClick() },
            )
        }
    }
}

@Composable
fun BannerPage(
    modifier: Modifier = Modifier,
    item: BannerItem,
    onNotificationClick: () -> Unit,
    onBannerClick: () -> Unit,
) {
    // Item subtypes not matched here render nothing.
    when (item) {
        is DefaultInfoBannerItem -> MelveViaContent(modifier, item)
        is MelveViaBannerItem -> InspectionBanner(
            modifier,
            item,
            {
                // While item.notificationInProgress is true, taps on the notification action are
                // ignored.
                if (!item.notificationInProgress) {
                    onNotificationClick()
                }
            },
            { onBannerClick() },
        )
        is ErrorBannerItem -> MelveViaError(modifier, item)
        else -> {}
    }
}

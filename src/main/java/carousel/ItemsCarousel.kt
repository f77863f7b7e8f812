package carousel

import androidx.compose.runtime.Composable
import app.banner2.BannerConfigurationStateModel
import app.ui.action2.Action
import banners.ShowBannerAction
import banners.showBanners
import ge.tnet.superapp.core.ui.models.UiState

/** The listing's banner carousel: the dashboard's banner pager; a tap hands on the banner's link action. */
@Composable
fun ItemsCarousel(items: List<*>, state: UiState, onItemClick: (Action) -> Unit) {
    showBanners(items.filterIsInstance<BannerConfigurationStateModel>(), state, true) { onItemClick(ShowBannerAction(it)) }
}

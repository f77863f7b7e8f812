/*
 * Click handler object that passes a banner's target action and URL to the supplied callback when
 * invoked.
 */
package e30

import app.banner2.BannerAction
import app.banner2.BannerNavigationLinkStateModel

class BannerClickAction(
    private val onBannerClick: (
        BannerAction,
        String,
    ) -> Unit,
    private val banner: BannerNavigationLinkStateModel,
) : () -> Unit {
    override fun invoke() {
        onBannerClick.invoke(
            banner.target,
            banner.url,
        )
    }
}

/*
 * ShowBannerAction turns a banner's configuration into the LinkAction type that matches its link
 * target and carries the link's URL unchanged. The test compares the result for each of the three
 * targets by equality.
 */
package dashboard

import app.banner2.BannerConfigurationStateModel
import app.banner2.BannerLinkTarget
import app.banner2.BannerNavigationLinkStateModel
import app.navigation.actions2.LinkAction
import banners.ShowBannerAction
import org.junit.Assert.assertEquals
import org.junit.Test

/** A tapped home banner follows its link as the link action of its target: deep, blank or dynamic. */
class BannerLinkActionTest {

    /**
     * Only the link target varies between banners. The URL and every other field stay fixed.
     */
    private fun banner(target: BannerLinkTarget) =
        BannerConfigurationStateModel("1", "Sale", BannerNavigationLinkStateModel(target, "app://promo/1"), "#FFFFFF", "http://127.0.0.1/b.png")

    @Test
    fun eachTargetOpensItsOwnLinkAction() {
        assertEquals(LinkAction.DeepLinkAction("app://promo/1"), ShowBannerAction(banner(BannerLinkTarget.DEEP)))
        assertEquals(LinkAction.BlankLinkAction("app://promo/1"), ShowBannerAction(banner(BannerLinkTarget.BLANK)))
        assertEquals(LinkAction.DynamicLinkAction("app://promo/1"), ShowBannerAction(banner(BannerLinkTarget.DYNAMIC)))
    }
}

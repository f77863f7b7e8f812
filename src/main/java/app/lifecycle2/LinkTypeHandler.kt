/*
 * Handles a banner link click by choosing a link action from the banner's target type, passing it
 * the link string and dispatching it, but only while the screen's UI state is OK.
 */
package app.lifecycle2

import app.navigation.actions2.LinkAction.BlankLinkAction
import app.navigation.actions2.LinkAction.DeepLinkAction
import app.navigation.actions2.LinkAction.DynamicLinkAction
import app.navigation.actions2.LinkAction
import app.ui.action2.ActionDispatcher
import app.banner2.BannerLinkTarget as BannerType
import ge.tnet.superapp.core.ui.models.UiState
import petrol.state.PetrolAnalyticsScreenState

internal class LinkTypeHandler(
    private val state: PetrolAnalyticsScreenState,
    private val viewModel: ActionDispatcher,
) : Function2<BannerType, String, Unit> {
    override fun invoke(p1: BannerType, p2: String) {
        if (state.uiState is UiState.OK) {
            // This when is an expression with no else branch, so it must cover every target type,
            // and a new type will not compile until it has a branch here; for example, DEEP with
            // "x" gives DeepLinkAction("x").
            val action: LinkAction =
                 when (p1) {
                    BannerType.BLANK -> {
                        BlankLinkAction(p2)
                    }

                    BannerType.DEEP -> {
                        DeepLinkAction(p2)
                    }

                    BannerType.DYNAMIC -> {
                        DynamicLinkAction(p2)
                    }
                }
            viewModel.dispatch(action)
        }
    }
}

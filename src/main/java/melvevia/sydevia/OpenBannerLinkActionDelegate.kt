/*
 * Opens the link of the newest banner when the user clicks it, dispatching the LinkAction kind
 * chosen by the link's target, each carrying the link's url.
 */
package melvevia.sydevia

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.technical.inspection.codegen.MelveViaAction
import ge.tnet.superapp.features.technical.inspection.models.BannerLinkStateType
import kotlinx.coroutines.CoroutineScope
import app.mvi.ScreenEffectHandler
import app.mvi.ScreenModel
import app.navigation.actions2.LinkAction
import app.vehicle.check.VehicleCheckContract

class OpenBannerLinkActionDelegate(private val actionDispatcher: ActionDispatcher) :
    ScreenEffectHandler<ScreenModel<*, *, *, *>, Action> {
    override fun handle(coroutineScope: CoroutineScope, screen: ScreenModel<*, *, *, *>, action: Action) {
        val vehicleCheckContract = screen as VehicleCheckContract
        val clickOnBanner = action as MelveViaAction.ClickOnBanner

        // Clicks are ignored unless uiState is OK, which the code here sets only after a
        // successful status request; first() needs at least one banner.
        if (vehicleCheckContract.state.value.uiState is UiState.OK) {
            val link = vehicleCheckContract.state.value.banners.first().link
            // A banner without a link dispatches nothing.
            if (link != null) {
                // The when has no else branch, so every BannerLinkStateType value must map to a
                // LinkAction.
                val linkAction = when (link.target) {
                    BannerLinkStateType.BLANK -> LinkAction.BlankLinkAction(link.url)
                    BannerLinkStateType.DEEP -> LinkAction.DeepLinkAction(link = link.url)
                    BannerLinkStateType.DYNAMIC -> LinkAction.DynamicLinkAction(
                        link = link.url,
                    )
                }
                actionDispatcher.dispatch(linkAction)
            }
        }
    }
}

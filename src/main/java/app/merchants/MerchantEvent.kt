/*
 * Merchant screen actions that each pass a fixed action ID to Action; some IDs differ from the
 * class names, for example Refresh sends "PullRefresh".
 */
package app.merchants

import app.ui.action2.Action
import ge.tnet.superapp.features.payments.presentation.merchants.models.SearchItemStateModel

sealed class MerchantEvent(actionID: String) : Action(actionID) {

    object GetCategories: MerchantEvent("GetCategories")
    object GetTemplatesAndGroups: MerchantEvent("GetTemplatesAndGroups")

    /**
     * Carries the selected search item, but its action ID is "ClickTemplateOrGroup" rather than
     * the class name.
     */
    data class NavigateToItemDestination(val item: SearchItemStateModel): MerchantEvent("ClickTemplateOrGroup")

    object Refresh: MerchantEvent("PullRefresh")
}

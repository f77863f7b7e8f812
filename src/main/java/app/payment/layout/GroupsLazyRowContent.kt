/*
 * Adds one group card per entry of state.melsaRix to an enclosing lazy list, showing loading
 * placeholders while showMelsaRixPlaceholders is set. Tapping a card dispatches an event carrying
 * the whole entry, so the event handler chooses the destination, while the edit tap opens template
 * management in edit mode.
 */
package app.payment.layout

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.navigation.args.ManageTemplateArgDefaults
import app.payments.groups.GroupCard
import badge.BadgeComponentConfiguration
import app.navigation.args.buildRoute
import app.merchants.MerchantEvent
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.navigation.models.payments.GroupsType
import ge.tnet.superapp.core.navigation.models.payments.ManageTemplateModeType
import features.payments.dashboard.PaymentsDashboardScreenState

fun LazyListScope.GroupsLazyRowContent(
    state: PaymentsDashboardScreenState,
    eventSink: ActionDispatcher,
) {
    val groups = state.melsaRix

    items(
        items = groups
    ) { searchItem ->

        val isPlaceholderVisible = state.showMelsaRixPlaceholders

        // A badge configuration is built only when the entry has a badge model, always with its
        // title shown; otherwise the card gets null.
        GroupCard(
            data = searchItem.itemState,
            badge = searchItem.badge?.let { badgeModel ->
                BadgeComponentConfiguration(
                    title = badgeModel.displayName,
                    backgroundColors = badgeModel.backgroundColors,
                    textColors = badgeModel.textColors,
                    showTitle = true
                )
            },

            isLoading = isPlaceholderVisible,
            onClick = {
                eventSink.dispatch(
                    MerchantEvent.NavigateToItemDestination(searchItem)
                )
            },
            onEditClick = {
                // Only templates can be managed from here
                if (searchItem.type == GroupsType.TEMPLATE) {
                    // The route carries both the entry's id and its title to the edit screen.
                    eventSink.dispatch(
                        NavigateAction(
                            ManageTemplateArgDefaults.defaults.buildRoute(
                                mode = ManageTemplateModeType.EDIT,
                                id = searchItem.id,
                                title = searchItem.title
                            )
                        )
                    )
                }
            }
        )
    }
}

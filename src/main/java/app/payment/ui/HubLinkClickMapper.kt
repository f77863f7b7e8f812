/*
 * Turns a clicked HubNavigationLink into a HubEvent.HubSubSectionsNavigation sent through the
 * given dispatcher. It maps the UI target back to the presentation enum, which reverses the
 * mapping in HubDashboardStateCollector, and passes the link string through unchanged.
 */
package app.payment.ui

import app.hub.HubNavigationLink
import app.hub.HubNavigationTarget
import app.ui.action2.ActionDispatcher
import ge.tnet.superapp.features.hub.presentation.models.HubNavigationLinkStateEnum
import ge.tnet.superapp.features.hub.presentation.models.HubSubItemLinkStateModel
import hub.events.HubEvent

object HubLinkClickMapper {
    operator fun invoke(dispatcher: ActionDispatcher) = object: (HubNavigationLink) -> Unit {
        override fun invoke(link: HubNavigationLink) {
            dispatcher.dispatch(
                HubEvent.HubSubSectionsNavigation(
                    link = HubSubItemLinkStateModel(
                        target = when (link.target) {
                            // Exhaustive when with no else: a new HubNavigationTarget constant
                            // breaks compilation here until it is mapped.
                            HubNavigationTarget.DYNAMIC -> HubNavigationLinkStateEnum.DYNAMIC
                            HubNavigationTarget.DEEP -> HubNavigationLinkStateEnum.DEEP
                            HubNavigationTarget.BLANK -> HubNavigationLinkStateEnum.BLANK
                        },
                        link = link.link
                    )
                )
            )
        }
    }
}

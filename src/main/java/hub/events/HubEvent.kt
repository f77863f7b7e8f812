/*
 * Actions the hub screen can dispatch, each carrying a fixed string id passed to Action.
 */
package hub.events

import app.ui.action2.Action
import ge.tnet.superapp.features.hub.presentation.models.HubSubItemLinkStateModel

sealed class HubEvent(id: String) : Action(id) {
    data class DragAndDropFinished(val from: Int, val to: Int) : HubEvent("DragAndDropFinished")
    /**
     * link defaults to null, so this event can be created without a target.
     */
    data class HubSubSectionsNavigation(val link: HubSubItemLinkStateModel? = null) :
        HubEvent("HubSubSectionsNavigation")
    object Refresh : HubEvent("Refresh")
    object MyActivitiesClicked : HubEvent("MyActivitiesClicked")
    object ProfileClicked : HubEvent("ProfileClicked")
}

/*
 * Lists the actions the subscriptions screen can raise. Each subclass passes a fixed id string to
 * Action. The data classes carry the inputs needed to act on them: a subscription id, a date field
 * key and value, a chosen station with its direction, or a tab.
 */
package ge.tnet.superapp.features.railway.subscriptions.codegen

import app.ui.action2.Action
import railway.search.model.StationItemModel
import subscription.state.DateType
import subscription.state.SubscriptionAction
import java.util.Date

sealed class RailwaySubscriptionsAction(
  actionId : String
) : Action(actionId) {
  object GetSubscriptions : RailwaySubscriptionsAction("GetSubscriptions")
  /**
   * force comes first here, while the listener callback that builds this action receives
   * subscriptionId first.
   */
  data class CheckTickets(val force: Boolean, val subscriptionId: String) :
    RailwaySubscriptionsAction("CheckTickets")

  data class UpdateInput(
    val dataKey: DateType,
    val value: String,
    val date: Date,
  ) : RailwaySubscriptionsAction("UpdateInput")

  data class Unsubscribe(val subscriptionId: String) :
    RailwaySubscriptionsAction("Unsubscribe")

  data class SelectStationItem(
    val isDeparture: Boolean,
    val station: StationItemModel,
  ) : RailwaySubscriptionsAction("SelectStationItem")

  data class SelectInput(
    val dataKey: DateType,
  ) : RailwaySubscriptionsAction("SelectInput")

  data class SelectTab(
    val tab : SubscriptionAction
  ) : RailwaySubscriptionsAction("SelectTab")

    object DisplayPermissionsScreen : RailwaySubscriptionsAction("DisplayPermissionsScreen")
    object Subscribe : RailwaySubscriptionsAction("Subscribe")

    /**
     * Callers that give only a title get the type "ERROR", as the booking listener's showStatus
     * does.
     */
    data class ShowSnackBar(val title : String, val type : String = "ERROR") : RailwaySubscriptionsAction("ShowSnackBar")
}

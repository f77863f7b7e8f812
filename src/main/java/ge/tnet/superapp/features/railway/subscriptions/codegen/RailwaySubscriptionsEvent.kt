/*
 * Declares the one event of the subscriptions screen, an IdentifiedAction with the id "Subscribe".
 */
package ge.tnet.superapp.features.railway.subscriptions.codegen

import app.ui.action2.IdentifiedAction

sealed class RailwaySubscriptionsEvent(
  actionId: String
) : IdentifiedAction(actionId) {
    object SubscribeEvent : RailwaySubscriptionsEvent("Subscribe")
}

package ge.tnet.superapp.features.railway.ticket.selection.codegen

import app.ui.action2.IdentifiedAction

/**
 * Events of the ticket selection screen that [RailwaySelvoDorScreenViewModel] always hands to
 * [RailwaySelvoDorEventDispatcher].
 */
sealed class RailwaySelvoDorEvent(eventId: String) :
    IdentifiedAction(eventId) {

    /**
     * Same id string as the InitializeOrder action; routing still goes by class.
     */
    object InitializeOrderEvent : RailwaySelvoDorEvent("InitializeOrder")
}

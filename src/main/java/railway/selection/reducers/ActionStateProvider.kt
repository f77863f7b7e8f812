/*
 * Wraps a GetTicketDetails action as a no-argument function that returns its fromEditFlow value.
 */
package railway.selection.reducers

import ge.tnet.superapp.features.railway.ticket.selection.codegen.RailwaySelvoDorAction

internal class ActionStateProvider(private val delegate: RailwaySelvoDorAction.GetTicketDetails) : () -> Any? by {
    delegate.fromEditFlow
}

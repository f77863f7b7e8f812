/*
 * An action reporting a chosen station, its filter code, its direction flag and the route.
 */
package app.search.events

import app.ui.action2.IdentifiedAction

data class StationSelectedEvent(
    val number: Int,
    val name: String,
    val filterCode: Int,
    val isDeparture: Boolean,
    val route: String
) : IdentifiedAction(actionId = "StationSelectedEvent")

/*
 * An action reporting passenger totals by category, a disabled-passenger flag and the route, under
 * a fixed id.
 */
package app.search.events

import app.ui.action2.IdentifiedAction

data class PassengersSelectedEvent(
    val totalQuantity: Int,
    val adultQuantity: Int,
    val teenagerQuantity: Int,
    val isDisabledPassenger: Boolean,
    val route: String
) : IdentifiedAction(actionId = "PassengersSelectedEvent")

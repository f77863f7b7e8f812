/*
 * Reports a new route with its starting point and an optional analytics name.
 */
package app.navigation.actions2

import app.ui.action2.Action

data class DestinationChangedAction(
    val route: String,
    val startingPoint: String,
    val analyticsScreenName : String?,
) : Action("DestinationChangedAction")

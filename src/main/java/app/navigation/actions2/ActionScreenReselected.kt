package app.navigation.actions2

import app.ui.action2.Action

/**
 * Screen Reselected
 */
data class ActionScreenReselected(val route: String) : Action("ActionScreenReselected")

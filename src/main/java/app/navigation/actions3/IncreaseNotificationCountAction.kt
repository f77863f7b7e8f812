/*
 * Defines the IncreaseNotificationCountForRoute action, which carries one route string and uses a
 * fixed route by default.
 */
package app.navigation.actions3

import app.ui.action2.Action

internal data class IncreaseNotificationCountForRoute(
    val route: String = "PetrolHistoryScreen?showBottomBar={showBottomBar},bottomBarType={bottomBarType}"
) :
    Action("IncreaseNotificationCountForRoute")

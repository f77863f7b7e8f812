/*
 * Defines an action that carries a notification count and a bottom navigation route; built without
 * arguments, it holds zero and a fixed route.
 */
package app.navigation.actions3

import app.ui.action2.Action

internal data class SetNavigationItemNotificationAction(
    val notificationCount: Int = 0,
    val bottomNavigationItemRoute: String = "PetrolHistoryScreen?showBottomBar={showBottomBar},bottomBarType={bottomBarType}"
) :
    Action("SetNavigationItemNotificationAction")
